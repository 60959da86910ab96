/*
 * Shows certificate images in rows sized from a width passed to the constructor rather than from
 * the layout file. Each bind builds new LinearLayout params for iv_img and then loads the item's
 * image with Glide.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCertificate;
import dratenia.app.com.util.Utils;

public class CourseCertificateAdapter extends BaseQuickAdapter<CouCertificate, BaseViewHolder> {

    Context context;

    public CourseCertificateAdapter(int layoutResId, List<CouCertificate> data, Context context,int width) {
        super(layoutResId, data);
        this.context = context;
        this.width = width;
    }
    private int width;
    @Override
    protected void convert(BaseViewHolder helper, CouCertificate item) {
        // Width is (width − 15dp) × 10 / 27 and height is 11/15 of that, all in integer math. For
        // example, 1080 px at density 3 gives 1035 × 10 / 27 = 383 wide and 383 × 11 / 15 = 280
        // tall.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams((width- Utils.dip2px(context,15))*10/27, (width- Utils.dip2px(context,15))*10/27*11/15);
        // The margins are 10dp on the top, right and bottom and none on the left.
        mLayoutParams.setMargins(0, Utils.dip2px(context, 10), Utils.dip2px(context, 10), Utils.dip2px(context, 10));
        helper.getView(R.id.iv_img).setLayoutParams(mLayoutParams);

        Glide.with(context).load(item.getImage())
                .into((ImageView) helper.getView(R.id.iv_img));

    }
}
