/*
 * Binds PlanetTopic rows for a reply list, but convert writes the same literal tag, title, time
 * and content strings into every row and reads nothing from the item.
 */
package dratenia.app.com.ui.adapter.me;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetTopic;

public class MyReplayAdapter extends BaseQuickAdapter<PlanetTopic, BaseViewHolder> {
    Context context;
    public MyReplayAdapter(int layoutResId, List<PlanetTopic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetTopic item) {
        // The chain works because each setter returns the same holder.
        helper.setText(R.id.tv_tag,"课程")
                .setText(R.id.tv_title,"电力系统维护原理")
                .setText(R.id.tv_time,"2019年3月25   15:20")
                .setText(R.id.tv_content," 老师的课程太干货啦，学到了不少东西啊，强烈推荐这门课程！老师的课程太干货啦，学到了不少东西啊~…");
        ;
    }
}
