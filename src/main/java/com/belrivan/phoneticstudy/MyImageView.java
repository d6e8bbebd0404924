/*
 * An ImageView that can draw one cropped region of a separate bitmap over its normal image.
 * setInvPic decodes that bitmap, showInvPic cuts out one of the five picRects regions and requests
 * a redraw, and onDraw paints the cut-out after the base image while isShow is set. setInvPic must
 * run before showInvPic, since both showInvPic and onDraw read invBitmap, and setImageURI clears
 * isShow to drop the overlay.
 */
package com.belrivan.phoneticstudy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	public static final int PIC_WIDTH = 688;
	public static final int PIC_HEIGHT = 170;
	
	public class PicRect {
		int x, y;
		int width, height;
		
		PicRect(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}

	// Regions within the PIC_WIDTH x PIC_HEIGHT reference picture
	public final PicRect[] picRects = {
			new PicRect(1, 3, 100, 165),
			new PicRect(148, 3, 100, 165),
			new PicRect(292, 3, 100, 165),
			new PicRect(441, 3, 100, 165),
			new PicRect(587, 3, 100, 165),
			};
		
	Paint paint = null;
	Bitmap invBitmap = null;
	Bitmap smallPic = null;
	int index = 0;
	boolean isShow = false;

	@Override
	public void setImageURI(Uri uri) {
		isShow = false;
		super.setImageURI(uri);
	}

	public MyImageView(Context context) {
		super(context);
    	paint = new Paint();
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
    	paint = new Paint();
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
    	paint = new Paint();
	}

	public void setInvPic(int id) {
		invBitmap = BitmapFactory.decodeResource(getResources(), id);		
	}

	/**
	 * index selects one of the five regions, 0 to 4.
	 */
	public void showInvPic(int index) {
		this.index = index;
		
		System.out.println("width = " + invBitmap.getWidth() + ", height = " + invBitmap.getHeight());

		// Region coordinates are given for a 688x170 picture and scaled to the real bitmap size;
		// with a 1376x340 bitmap both ratios are 2, so region 1 crops from (297, 7) with size
		// 200x330.
		float hRatio = (float)(invBitmap.getWidth()) / PIC_WIDTH;
		float vRatio = (float)(invBitmap.getHeight()) / PIC_HEIGHT;
		smallPic = Bitmap.createBitmap(invBitmap, 
							(int)(picRects[index].x * hRatio) + 1, 
							(int)(picRects[index].y * vRatio) + 1, 
							(int)(picRects[index].width * hRatio),
							(int)(picRects[index].height * vRatio));
		isShow = true;
		this.invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (isShow)  {
			float hRatio = (float)(invBitmap.getWidth()) / PIC_WIDTH;
			float vRatio = (float)(invBitmap.getHeight()) / PIC_HEIGHT;
			canvas.drawBitmap(smallPic, picRects[index].x * hRatio, 
								picRects[index].y * vRatio, paint);
		}
	}

}
