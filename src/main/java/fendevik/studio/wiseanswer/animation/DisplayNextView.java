/*
 * Listens to the first half of a flip and hands over to a SwapViews built from the same flag and
 * image pair. One-side mode is forwarded to that SwapViews. When the animation ends, the listener
 * posts it to image1's message queue, so the swap runs on the UI thread after the current callback
 * returns.
 */
package fendevik.studio.wiseanswer.animation;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class DisplayNextView implements Animation.AnimationListener {
    
    private boolean mCurrentView;
    private ImageView image1;
    private ImageView image2;
    private SwapViews swapViews;
    
    public DisplayNextView(boolean currentView, ImageView image1, ImageView image2) {
        mCurrentView = currentView;
        this.image1 = image1;
        this.image2 = image2;
        swapViews = new SwapViews(mCurrentView, this.image1, this.image2);
    }
    
    public void setOneSideImageMode(boolean flag) {
    	swapViews.setOneSideImageMode(flag);
    }

    public void onAnimationStart(Animation animation) { }

    public void onAnimationEnd(Animation animation) {
        image1.post(swapViews);
    }

    public void onAnimationRepeat(Animation animation) { }
    
}
