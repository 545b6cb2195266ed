/*
 * A Runnable that starts the second half of a coin flip and, unless one-side mode is set, swaps
 * which image is visible. With mIsFirstView true, it hides image1, shows image2 and starts a
 * Flip3dAnimation on image2 with arguments -90 and 0. With false, it does the reverse on image1
 * with 90 and 0. In one-side mode, visibility stays as it is and image1 is animated again with -90
 * and 0.
 */
package fendevik.studio.wiseanswer.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

//Hàm hiển thị Coins:
public final class SwapViews implements Runnable {
    private boolean mIsFirstView;
    private ImageView image1;
    private ImageView image2;
    private boolean isOneSideImg;
    
    public SwapViews(boolean isFirstView, ImageView image1, ImageView image2) {
        mIsFirstView = isFirstView;
        this.image1 = image1;
        this.image2 = image2;
    }
    
    public void setOneSideImageMode(boolean flag) {
    	isOneSideImg = flag;
    }

    public void run() {
        // Both images turn around image1's centre, taken from its size at the moment run executes.
        final float centerX = image1.getWidth() / 2.0f;
        final float centerY = image1.getHeight() / 2.0f;
        Flip3dAnimation rotation;

		if (!isOneSideImg) {
	        if (mIsFirstView) {
	            image1.setVisibility(View.GONE);
	            image2.setVisibility(View.VISIBLE);
	            image2.requestFocus();                    
	            rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
	        } else {
	            image2.setVisibility(View.GONE);
	            image1.setVisibility(View.VISIBLE);
	            image1.requestFocus();                    
	            rotation = new Flip3dAnimation(90, 0, centerX, centerY);
	        }
	        if (mIsFirstView) {
	        	image2.startAnimation(rotation);
	        }
	        else image1.startAnimation(rotation);
		}
		else { 
			// One-side mode leaves visibility alone and animates image1 only.
			rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
			image1.startAnimation(rotation);
		}

        // Each branch assigns rotation, so these settings reach whichever animation was started:
        // 500 ms, decelerating, holding its final state.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
    }
}
