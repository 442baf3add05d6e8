package com.android.hxzq.hxMoney.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view on the Y axis between two specified angles.
 * This animation also adds a translation on the Z axis (depth) to improve the effect.
 */
public class Flip3dAnimation extends Animation {
	/**
	 * The distance of translate of the view on Z axis.
	 */
	public static final float DEPTH = 310.0f;

	private final float centerX;
	private final float centerY;
	private ProgressListener listener;

	private Camera camera;

	private float fromDegrees = 0.0f;
	private float toDegrees = 0.0f;
	private boolean reverse = false;

	/**
	 * Creates a new 3D flip animation between the specified starting and ending angles.
	 *
	 * @param fromDegrees the start angle of the 3D rotation
	 * @param toDegrees the end angle of the 3D rotation
	 * @param centerX the X center of the 3D rotation
	 * @param centerY the Y center of the 3D rotation
	 * @param reverse if true, the Z translation grows with the progress instead of shrinking
	 */
	public Flip3dAnimation(float centerX, float centerY, float fromDegrees, float toDegrees, boolean reverse) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.reverse = reverse;
	}
	
	public void setDurationMillis(long durationMillis) {
		this.setDuration(durationMillis);
	}
	
	public void setListener(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		if(listener != null) {
			listener.onProgress(interpolatedTime);
		}
		
		// Linear interpolation of the angle; for example from 0 to 180 at interpolatedTime 0.25
		// gives 45 degrees.
		float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
		final boolean overHalf = interpolatedTime > 0.5;

		// past the halfway point the angle is shifted by half a turn
		if(overHalf) {
			degrees -= 180.f;
		}
		
		// With DEPTH 310, progress 0.2 gives 248 normally and 62 when reverse is set; the view
		// starts deep and comes forward, or the other way round.
		float depth = reverse ? DEPTH * interpolatedTime : DEPTH * (1 -interpolatedTime);

        Matrix matrix = transformation.getMatrix();

		// save and restore keep the shared Camera clean between frames, so each frame's translate
		// and rotate start from identity.
		camera.save();
		camera.translate(0.0f, 0.0f, depth);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
		camera.restore();
		
		// Moving the pivot to the origin before the camera matrix and back after makes the
		// rotation turn about (centerX, centerY) rather than the top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera is only created here, so applyTransformation must not run before initialize.
		camera = new Camera();
	}
}
