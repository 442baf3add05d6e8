package com.android.hxzq.hxMoney;

import java.io.FileOutputStream;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The start command's host (not a test): starts the stand-in trade server, points the server
 * setting at this machine, opens the manifest's launcher and follows the screens the app starts
 * until the home screen shows, agreeing to the guide on the way. Prints each screen and saves the
 * last one as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void run() throws Exception {
		AppDriver driver = new AppDriver();
		// Follows the screens from the launcher and returns the last one opened.
		Activity screen = driver.start();
		// Lets the home screen's requests answer and redraw before it is captured.
		driver.settle(3000);
		View root = screen.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero width or height, which an unlaid-out view has, so
		// each side is at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so target/ must already exist.
		FileOutputStream out = new FileOutputStream("target/home.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("saved target/home.png");
		driver.close();
	}
}
