/*
 * Animates one horse sprite on a race lane. draw advances the running animation, applies boosts
 * and a dust particle effect, and draws the current frame. horseSpeed counts frames per sprite
 * step, so a larger value means a slower gallop. setBoost fills the particle list that draw then
 * recycles, and setSpeed cancels both the boost and the particles.
 */
package com.zenrarel.SlotMachine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Random;

public class Horse extends GameObject {

	private Bitmap[] horseSprite;

	private int spriteCounter;

	protected boolean isHorseRunning;
	private int horseSpeed;
	private int horseSpeedCounter;

	private boolean isBoost;
	private int boostCounter;
	private int boostValue;

	int horseY, horseX;

	private int horseBGSpeed;

	private ArrayList<Rect> particleList;
	private int[] SpeedSet = { 5, 4, 3, 2 };
	private int number0fparticle = 50;

	Paint paint_particle, paint_particle1, paint_particle2;
	private int particleAnimationCounter;
	private int particleAnimDuration = 10;
	int particleVariation;

	private final int[] speedSetsBackground = { 5, 6, 7, 8 };
	private final int[] speedSetsHorse = { 6, 5, 4, 3 };

	private int tempDecrement;
	private int horseRowNumber;
	Random random = new Random();

	private int temprand;

	public Horse(Context mContext, int screenWidth, int screenHeight,
			int[] drawable, int horseRowNumber) {
		super(mContext, screenWidth, screenHeight);

		horseSprite = new Bitmap[drawable.length];
		for (int i = 0; i <= drawable.length - 1; i++) {
			horseSprite[i] = BitmapFactory.decodeResource(
					mContext.getResources(), drawable[i]);
		}

		horseY = screenHeight - horseSprite[spriteCounter].getHeight() - 50;
		// Lanes are spread across the width: with width 480 and row 2, x = 420*2/4+70 = 280.
		horseX = (((screenWidth - 60)) * (horseRowNumber)) / 4 + 70;

		particleList = new ArrayList<Rect>();

		paint_particle = new Paint();
		paint_particle.setColor(Color.parseColor("#A5810F"));

		paint_particle1 = new Paint();
		paint_particle1.setColor(Color.parseColor("#D1A417"));

		paint_particle2 = new Paint();
		paint_particle2.setColor(Color.parseColor("#F7E7B4"));
	}

	@Override
	void draw(Canvas canvas) {
		super.draw(canvas);

		if (isHorseRunning) {
			horseSpeedCounter++;

			if (horseSpeedCounter == horseSpeed) {
				horseSpeedCounter = 0;
				spriteCounter++;
			}

			// Because the counter wraps on reaching the last index, the running cycle shows
			// indices 0 through length-2.
			if (spriteCounter == horseSprite.length - 1) {
				spriteCounter = 0;
			}

			if (isBoost) {
				boostCounter++;

				// Every second frame the horse climbs 1, then 2, then 3 pixels as the boost passes
				// its thirds. With boostValue 30, counters 2 to 8 climb 1, 10 to 18 climb 2, and
				// 20 to 30 climb 3.
				if (boostCounter % 2 == 0) {
					if (boostCounter < boostValue / 3) {
						horseY -= 1;
					} else if (boostCounter < (boostValue * 2) / 3) {
						horseY -= 2;
					} else {
						horseY -= 3;
					}
				}

				if (boostCounter == boostValue) {
					isBoost = false;
					boostCounter = 0;
					// After the boost the gallop slows: setBoost left horseSpeed at 4, so it
					// becomes 6.
					horseSpeed += 2;
					particleList.clear();
					particleAnimationCounter = 0;
				}
			}

			// particleList must hold at least number0fparticle rects, as setBoost creates them.
			// Every particleAnimDuration frames all particles respawn at the horse's middle; on
			// other frames each falls 2 px, moves 1 px to one side and is drawn in one of three
			// random colours.
			if (particleList.size() != 0
					&& particleAnimationCounter != particleAnimDuration) {
				particleAnimationCounter++;
				if (particleAnimationCounter == particleAnimDuration) {

					for (int i = 0; i <= number0fparticle - 1; i++) {
						particleVariation = random.nextInt(horseSprite[spriteCounter]
								.getHeight() / 2);
						particleList.get(i).left = horseX
								+ horseSprite[spriteCounter].getWidth() / 2;
						particleList.get(i).top = particleVariation
								+ horseY
								+ horseSprite[spriteCounter].getHeight() / 2;
						particleList.get(i).right = particleList.get(i).left + 2;
						particleList.get(i).bottom = particleList.get(i).top + 2;

						particleAnimationCounter = 0;
					}

				} else {
					for (int i = 0; i <= number0fparticle - 1; i++) {

						particleList.get(i).top += 2;
						particleList.get(i).bottom += 2;
						if (random.nextInt(2) == 0) {
							particleList.get(i).left++;
							particleList.get(i).right++;
						} else {
							particleList.get(i).left--;
							particleList.get(i).right--;
						}
						temprand = random.nextInt(3);
						if (temprand == 0)
							canvas.drawRect(particleList.get(i), paint_particle);
						else if (temprand == 1)
							canvas.drawRect(particleList.get(i), paint_particle1);
						else if (temprand == 2)
							canvas.drawRect(particleList.get(i), paint_particle2);
					}
				}
			}

			// Background and horse thresholds are paired by index. When the background runs at the
			// speed at index i and the horse animates slower than its paired threshold, the horse
			// slips down 1 px every other frame. Example: background 6 with horseSpeed 6 > 5 makes
			// it drift.
			for (int i = 0; i <= speedSetsBackground.length - 1; i++) {
				if ((horseBGSpeed == speedSetsBackground[i])
						&& (horseSpeed > speedSetsHorse[i])
						&& (tempDecrement % 2 == 0)) {
					horseY += 1;
				}
			}
			tempDecrement++;
		}

		canvas.drawBitmap(horseSprite[spriteCounter], horseX, horseY, null);
	}

	void setSpeed(int speed) {
		this.horseSpeed = speed;
		this.horseSpeedCounter = 0;
		particleList.clear();
		isBoost = false;
		particleAnimationCounter = 0;
	}

	/**
	 * horseSpeed ends at 4, a faster gallop that lasts until the boost completes.
	 */
	void setBoost(int boostValue) {
		this.horseSpeed = 5;
		this.boostValue = boostValue;
		horseSpeed -= 1;
		isBoost = true;
		horseSpeedCounter = 0;

		for (int i = 0; i <= number0fparticle - 1; i++) {
			particleVariation = random.nextInt(horseSprite[spriteCounter]
					.getHeight() / 2);
			particleList.add(new Rect(horseX
					+ horseSprite[spriteCounter].getWidth() / 2, particleVariation
					+ horseY + horseSprite[spriteCounter].getHeight() / 2, horseX
					+ 2 + horseSprite[spriteCounter].getWidth() / 2,
					particleVariation + horseY
							+ horseSprite[spriteCounter].getHeight() / 2 + 2));
		}
	}

	public void setBGSpeed(int speedBG) {
		this.horseBGSpeed = speedBG;
	}

	public void setStillImage(boolean horseStop) {
		if (horseStop) {
			spriteCounter = 0;
		}
	}

	void setParticles(int numberOFparticles) {
		this.number0fparticle = numberOFparticles;
	}

}
