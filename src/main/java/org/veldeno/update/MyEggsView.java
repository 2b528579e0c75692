/*
 * Custom view that draws three egg images with a prompt line and a gold total, and turns taps into
 * prizes. initMap must run after displayWidth and displayHeight are set, because taps only hit
 * eggs once their rectangles exist. A tap starts a once-a-second tick on the view's handler that
 * counts the prize display down and redraws. setDrawing pauses or resumes both the drawing and
 * that count-down.
 */
package org.veldeno.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.veldeno.game.baidu.R;

/**
 * The golden eggs a new user may break: three eggs and two chances. A tap on an unbroken egg
 * breaks it and shows its prize for a few seconds (the first egg broken gives the first prize,
 * the second the second); a tap with no chance left shows the regret text. UpdateActivity
 * copies the public fields over a pause and a resume.
 */
public class MyEggsView extends View {

	static final int EGGS = 3;
	static final int CHANCES = 2;
	/**
	 * Indexed by the number of eggs already opened, so it must hold CHANCES entries: the first egg
	 * gives 100 and the second 50.
	 */
	static final int[] PRIZE_GOLD = { 100, 50 };
	/** Seconds a prize shows. */
	static final int PRIZE_SECONDS = 3;

	public int displayWidth;
	public int displayHeight;
	public boolean isOpenMetalsEggView = false;
	/** Per egg: 0 unbroken, else the prize (1 or 2) it gave. */
	public byte metalsEggFlag[] = new byte[EGGS];
	public int openMetalsEggCount = 0;
	public boolean alreadyOpenEggsView = false;
	/** Seconds the last prize still shows. */
	public int countDownTimes = 0;
	public int goldNumber = 0;
	/** The egg broken last, -1 before any. */
	public int openEggsIndex = -1;

	Rect[] eggRects = new Rect[EGGS];
	private boolean regret = false;
	/**
	 * Volatile because setDrawing may be called off the UI thread while the tick reads it.
	 */
	private volatile boolean drawing = true;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Starting at 3, the tick shows 2, 1 and 0 one second apart and then stops posting; while
	 * drawing is false it stops without rescheduling.
	 */
	private Runnable tick = new Runnable() {
		public void run() {
			if (drawing && countDownTimes > 0) {
				countDownTimes--;
				invalidate();
				if (countDownTimes > 0)
					postDelayed(this, 1000);
			}
		}
	};

	public MyEggsView(Context context) {
		super(context);
	}

	public MyEggsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Lays the eggs out for the size the screen gives the view (UpdateActivity's 702x351 of
	 * 800x480), and marks the view as opened.
	 */
	public void initMap() {
		// For an 800x480 screen, w=702 and h=351, so each egg is 140x175 with centres at 117, 351
		// and 585, spanning y from 117 to 292.
		int w = (702 * displayWidth) / 800;
		int h = (351 * displayHeight) / 480;
		int ew = w / 5;
		int eh = h / 2;
		for (int i = 0; i < EGGS; i++) {
			// Centres eggs in equal thirds of the width: (2i+1)/6 of w.
			int cx = w * (2 * i + 1) / (2 * EGGS);
			eggRects[i] = new Rect(cx - ew / 2, h / 3, cx + ew / 2, h / 3 + eh);
		}
		alreadyOpenEggsView = true;
		postInvalidate();
	}

	/** Stops or starts the view's drawing and its count-down; safe from any thread. */
	public void setDrawing(boolean b) {
		drawing = b;
		if (b && countDownTimes > 0) {
			// Removing first keeps two ticks from running at once and counting down at double
			// speed.
			removeCallbacks(tick);
			postDelayed(tick, 1000);
		}
		postInvalidate();
	}

	/** The text line the view shows now. */
	String getMessage() {
		Context c = getContext();
		if (regret) {
			return c.getString(R.string.eggs_regret);
		}
		// While a prize count-down runs, its text replaces the prompt.
		if (countDownTimes > 0 && openEggsIndex >= 0) {
			return c.getString(metalsEggFlag[openEggsIndex] == 1 ? R.string.eggs_prize1
					: R.string.eggs_prize2);
		}
		return c.getString(R.string.eggs_click) + " "
				+ c.getString(R.string.eggs_chance, CHANCES - openMetalsEggCount);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a press acts; other events are still consumed, so the gesture stays with this view.
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return true;
		for (int i = 0; i < EGGS; i++) {
			// Broken eggs and taps outside every rectangle are ignored.
			if (eggRects[i] != null && metalsEggFlag[i] == 0
					&& eggRects[i].contains((int) event.getX(), (int) event.getY())) {
				if (openMetalsEggCount >= CHANCES) {
					// Nothing here clears regret, so from then on the regret text stays.
					regret = true;
				} else {
					// The first egg tapped gets flag 1 and 100 gold, the second gets flag 2 and 50
					// more, for 150 in total.
					metalsEggFlag[i] = (byte) (openMetalsEggCount + 1);
					goldNumber += PRIZE_GOLD[openMetalsEggCount];
					openMetalsEggCount++;
					openEggsIndex = i;
					countDownTimes = PRIZE_SECONDS;
					// Restarts the count-down from a full PRIZE_SECONDS when a second egg is
					// broken during the first's display.
					removeCallbacks(tick);
					postDelayed(tick, 1000);
				}
				invalidate();
				break;
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!drawing)
			return;
		// Draws a mostly opaque black backdrop over whatever lies behind.
		canvas.drawColor(0xCC000000);
		for (int i = 0; i < EGGS; i++) {
			if (eggRects[i] == null)
				continue;
			// The drawable is looked up on every draw and chosen by whether the egg is broken.
			Drawable d = getResources().getDrawable(metalsEggFlag[i] == 0
					? com.baoruan.sdk.R.drawable.egg_whole
					: com.baoruan.sdk.R.drawable.egg_broken);
			d.setBounds(eggRects[i]);
			d.draw(canvas);
		}
		paint.setColor(Color.WHITE);
		// Text size and positions scale with the view's own size: the message at one sixth of the
		// height, the gold line near the bottom.
		paint.setTextSize(getHeight() / 12f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(getMessage(), getWidth() / 2f, getHeight() / 6f, paint);
		canvas.drawText(getContext().getString(R.string.eggs_have, goldNumber),
				getWidth() / 2f, getHeight() * 0.95f, paint);
	}
}
