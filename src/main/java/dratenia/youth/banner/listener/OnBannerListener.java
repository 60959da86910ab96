/*
 * Receives the index of the banner page that was tapped.
 */
package dratenia.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
