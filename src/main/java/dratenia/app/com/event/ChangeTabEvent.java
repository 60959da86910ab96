/*
 * Event object whose only state is the tab index given to its constructor.
 */
package dratenia.app.com.event;

/*
 *切换主页面的 tab
 */
public class ChangeTabEvent {

    private int index;

    public ChangeTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
