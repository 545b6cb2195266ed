package fendevik.studio.wiseanswer;

import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import java.util.Random;

import fendevik.studio.wiseanswer.animation.DisplayNextView;
import fendevik.studio.wiseanswer.animation.Flip3dAnimation;

/**
 * Collects coin sides three at a time and turns each group of three into one line result. A
 * hexagram is six lines.
 */
public class ThrowCoinsLogic {

	private boolean isFrontSide;
	// whether this line is full or not
	private boolean isFullLine = false;
	// if throwed coins HeadSide=true otherwise false
	private boolean[] isFrontThrow;
	/**
	 * One entry per line, six lines. Only determineHexagram fills it; reset() leaves it as it was.
	 */
	private boolean[] isFullLineList = new boolean[6];
	private int throwCount = 0;
	// line code
	private String lineCode;
	private final ImageView imgCoinBack;
	private final ImageView imgCoinFront;

	/**
	 * Default constructor, which resets all variables
	 * */
	public ThrowCoinsLogic() {
		imgCoinBack = null;
		imgCoinFront = null;
		reset();
	}

	/**
	 * Basic constructor, which resets all variables
	 * */
	public ThrowCoinsLogic(ImageView imgCoinFront, ImageView imgCoinBack) {
		this.imgCoinBack = imgCoinBack;
		this.imgCoinFront = imgCoinFront;
		reset();
	}

	/**
	 * Reset logic, setting default values
	 */
	public void reset() {
		// A fresh three-slot array; throwCount indexes it from 0 to 2.
		isFrontThrow = new boolean[3];
		isFullLine = false;
		isFrontSide = false;
		throwCount = 0;
		lineCode = "";
	}

	/**
	 * Throwing objects
	 * 
	 * @param imgView
	 *            - coin image for using
	 */
	public void throwCoin(ImageView imgView) {
		Random rand = new Random();
		// determine whether coin throwed on HeadSide or CoinSide
		isFrontSide = rand.nextBoolean();
		// rotate it
		applyRotation(imgView, imgView, 0, 90);
		/*
		 * if coin has a CoinSide(back side) then change coin to CoinSide
		 */
		if (!isFrontSide) {
			imgView.setBackgroundResource(R.drawable.coin_back);
			// More than three throws without determineWhichLine() in between overflows the
			// three-slot array with ArrayIndexOutOfBoundsException.
			isFrontThrow[throwCount++] = false;
		}
		// otherwise, if HeadSide then do nothing, just count it
		else {
			isFrontThrow[throwCount++] = true;
		}
	}

	/**
	 * Throwing objects random
	 */
	public void throwCoin() {
		Random rand = new Random();
		// determine whether coin throwed on HeadSide or CoinSide
		isFrontSide = rand.nextBoolean();

		/*
		 * if coin has a CoinSide(back side) then record it as CoinSide
		 */
		if (!isFrontSide) {
			isFrontThrow[throwCount++] = false;
		}
		// otherwise, if HeadSide then just count it
		else {
			isFrontThrow[throwCount++] = true;
		}
	}
	
	/**
	 * Throwing objects manually
	 * 
	 * @param isFrontSide
	 *            - whether front side or not
	 */
	public void throwCoin(boolean isFrontSide) {
		/*
		 * if coin has a CoinSide(back side) then record it as CoinSide
		 */
		if (!isFrontSide) {
			isFrontThrow[throwCount++] = false;
		}
		// otherwise, if HeadSide then just count it
		else {
			isFrontThrow[throwCount++] = true;
		}
	}

	
	/**
	 * Determine hexagram from coins thrown
	 * @param coins
	 *            - 18 coin results, 1 for front side
	 */
	public void determineHexagram(int[] coins) {
		int line = 0;
		// This local throwCount hides the field, so the field keeps its value through this method.
		int throwCount = 0;
		
		// coins needs at least 18 entries. Each run of three becomes one line, in order 0 to 5.
		// Any value other than 1 counts as the back side.
		for (int i = 0; i < 18; i++) {
			if (coins[i] == 1) {
				isFrontThrow[throwCount++] = true;
			} else {
				isFrontThrow[throwCount++] = false;
			}

			if (throwCount == 3) {
				// determine which side is more dominant
				determineWhichLine();
				// add line to the list
				isFullLineList[line++] = isFullLine;
				throwCount = 0;
			}
		}

	}

	public boolean[] getFullLineList() {
		return isFullLineList;
	}

	/**
	 * Determine whether line is full or not
	 */
	public void determineWhichLine() {
		int countFront = 0;
		for (int i = 0; i < 3; i++) {
			if (isFrontThrow[i]) {
				countFront++;
			}
		}

		// if full then generate 1
		if (countFront >= 2) {
			isFullLine = false;
			lineCode = "0" + lineCode;
		} else {
			isFullLine = true;
			lineCode = "1" + lineCode;
		}
		// reset throwcount and clean array
		isFrontThrow = new boolean[3];
		throwCount = 0;
	}

	public String getLineCode() {
		return lineCode;

	}

	public boolean isFullLine() {
		return isFullLine;
	}

	/**
	 * Animates the coin rotation
	 * 
	 * @param imgView
	 *            - coin image
	 * @param imgOther
	 *            - coin image to be changed
	 * @param startAngle
	 *            - angle of rotation
	 * @param endAngle
	 *            - angle of rotation
	 */
	private void applyRotation(ImageView imgView, ImageView imgOther,
			float startAngle, float endAngle) {
		// Find the center of image
		final float centerX = imgView.getWidth() / 2.0f;
		// These centres come from the current view size, so they are 0 if the view has not been
		// laid out yet.
		final float centerY = imgView.getHeight() / 2.0f;

		// Create animation/rotation between currentAngle and targetAngle
		// around center of image
		final Flip3dAnimation rotation = new Flip3dAnimation(startAngle,
				endAngle, centerX, centerY);
		rotation.countRounds = 8;
		rotation.setDuration(500);
		// keep the state after the animation ends
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());

		DisplayNextView nextView = new DisplayNextView(true, imgView, imgOther);
		nextView.setOneSideImageMode(true);
		rotation.setAnimationListener(new DisplayNextView(true, imgView,
				imgOther));

		imgView.startAnimation(rotation);
	}

	public boolean isFrontSide() {
		return isFrontSide;
	}

}
