/*
 * TextView that draws its current line moving leftward from the screen's right edge. Each line is
 * drawn with its own yellow paint rather than through TextView's own drawing. A self-reposting
 * runnable advances the offset every 20 ms and moves to the next line once the current one has
 * fully left the screen. Call init first for the width and text size, then setTextlist, then
 * startScroll.
 */
package org.veldeno.wigte.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that scrolls its lines one after another from the right edge of the screen to the
 * left. Its text is the line scrolling now; the line is drawn in its own colour, so the view's
 * text colour may be transparent.
 */
public class AutoScrollTextView extends TextView {

	/** Pixels moved per step, and the time between steps. */
	static final float STEP = 2f;
	/**
	 * Together these give a speed of 100 pixels per second.
	 */
	static final long STEP_MS = 20;

	private List<String> textList = new ArrayList<String>();
	private int index = 0;
	private float viewWidth = 0f;
	private float textLength = 0f;
	private float step = 0f;
	private boolean isStarting = false;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Runnable scroll = new Runnable() {
		public void run() {
			if (!isStarting)
				return;
			if (!textList.isEmpty()) {
				step += STEP;
				// A line has fully left once it has moved the screen width plus its own width;
				// with 800 and 200 pixels that takes 500 steps, or 10 seconds.
				if (step > viewWidth + textLength) {
					// After the last line it wraps back to the first.
					showLine((index + 1) % textList.size());
				}
				invalidate();
			}
			// Keeps reposting even while the list is empty, so lines set later begin moving
			// without another start call.
			postDelayed(this, STEP_MS);
		}
	};

	public AutoScrollTextView(Context context) {
		super(context);
	}

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Measures against the screen's width. */
	public void init(WindowManager windowManager) {
		// The screen's width is used, not the view's, so a narrower view clips the start of each
		// pass.
		viewWidth = windowManager.getDefaultDisplay().getWidth();
		// Copies the view's text size, so showLine widths are right only for lines shown after
		// this call.
		paint.setTextSize(getTextSize());
		paint.setColor(Color.YELLOW);
	}

	public void startScroll() {
		isStarting = true;
		// Removing the pending runnable first keeps a repeated start from doubling the speed.
		removeCallbacks(scroll);
		post(scroll);
	}

	public void setTextlist(List<String> list) {
		// A copy, so later changes to the caller's list do not affect the scrolling.
		textList = new ArrayList<String>(list);
		if (!textList.isEmpty())
			showLine(0);
	}

	private void showLine(int i) {
		index = i;
		step = 0f;
		String line = textList.get(i);
		textLength = paint.measureText(line);
		// Keeps the TextView's text in step with the line being scrolled.
		setText(line);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (textList.isEmpty())
			return;
		float y = getPaddingTop() + paint.getTextSize();
		// Does not call super.onDraw, so only this moving copy is drawn; x starts at the right
		// edge and decreases by step.
		canvas.drawText(textList.get(index), viewWidth - step, y, paint);
	}
}
