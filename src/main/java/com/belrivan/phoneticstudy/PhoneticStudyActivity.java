/*
 * Shows one phonetic item from a MainActivity table chosen by the "type" and "position" intent
 * extras: it plays the item's sound and shows its word picture, its gif and a prompt line. The
 * previous and next buttons move position, replay the new item and then refresh the buttons
 * through buttonStatus. Touching the word picture hit-tests the touch against imageView.picRects
 * and plays the sound of the word that was hit. One MediaPlayer is created in onCreate and shared
 * by every sound; playSound resets it each time, onStop stops it and onDestroy releases it.
 */
package com.belrivan.phoneticstudy;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

public class PhoneticStudyActivity extends Activity implements OnClickListener
{

	private MediaPlayer mediaPlayer = null;

	/**
	 * A value of 0 selects yuanYinTbl with yuanyin_prompt_tbl, and any other value selects
	 * fuYinTbl with fuyin_prompt_tbl.
	 */
	private int type = 0;
	/**
	 * Indexes both the selected table and phoneticPrompt, so those two arrays must line up entry
	 * for entry; only nextItemPhonetic and previousItemPhonetic change it after onCreate.
	 */
	private int position = 0;
	private MyImageView imageView = null;
	private GifView gifView = null;
	private TextView textView = null;

	private String phoneticPrompt[] = null;

	private Button previousBtn = null;
	private Button nextBtn = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phonetic_study);

		findViewById(R.id.playBtn).setOnClickListener(this);
		previousBtn = findViewById(R.id.previewBtn);
		previousBtn.setOnClickListener(this);
		nextBtn = findViewById(R.id.nextBtn);
		nextBtn.setOnClickListener(this);
		imageView = findViewById(R.id.word_study);

		// 响应图片的单击事件，根据单击图片中的区域来决定播放何种音频
		imageView.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				System.out.println(event.getAction() + ":X=" + event.getX()
						+ ", Y=" + event.getY());
				System.out.println("v.width = " + v.getWidth());
				System.out.println("v.height = " + v.getHeight());
				System.out.println("v.getScaleX() = " + v.getScaleX());
				System.out.println("v.getScaleY() = " + v.getScaleY());

				// 计算图片的缩放比例（原图尺寸为 688 x 170）
				float hRatio = v.getWidth() / (float) MyImageView.PIC_WIDTH;
				// Touch points are in view pixels but picRects are in source-image pixels, so each
				// rect is scaled per axis. A view 1376 wide gives hRatio = 2.0, and a rect at x 100
				// with width 50 then covers touches from 200 to 300.
				float vRatio = v.getHeight() / (float) MyImageView.PIC_HEIGHT;
				// Only ACTION_DOWN can hit, and the first rect containing the point wins.
				// Returning false for other actions or for a miss leaves the event unconsumed. The
				// index i serves both showInvPic and the word sound array, so picRects and
				// getPhoneticWordSnd must share one order.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					for (int i = 0; i < imageView.picRects.length; i++)
					{
						if (event.getX() >= imageView.picRects[i].x * hRatio
								&& event.getX() <= (imageView.picRects[i].x + imageView.picRects[i].width)
										* hRatio
								&& event.getY() >= imageView.picRects[i].y * vRatio
								&& event.getY() <= (imageView.picRects[i].y + imageView.picRects[i].height)
										* vRatio)
						{
							imageView.showInvPic(i);
							playOneWord(i);
							return true;
						}
					}
				}
				return false;
			}

		});

		gifView = findViewById(R.id.gifView);
		textView = findViewById(R.id.textView1);

		Intent intent = getIntent();

		// Both extras default to 0 when absent, which gives the first item of the yuanYin table.
		type = intent.getIntExtra("type", 0);
		position = intent.getIntExtra("position", 0);

		if (type == 0)
		{
			phoneticPrompt = getResources().getStringArray(
					R.array.yuanyin_prompt_tbl);
		}
		else
		{
			phoneticPrompt = getResources().getStringArray(
					R.array.fuyin_prompt_tbl);
		}

		// Sets the buttons for the starting position; position 0 disables previous.
		buttonStatus();

		// 开始播放音标
		mediaPlayer = new MediaPlayer();
		playOnePhonetic();
	}

	@Override
	protected void onStop()
	{
		if (mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * 根据position设置按钮的enable属性
	 */
	private void buttonStatus()
	{
		int count = 0;
		if (type == 0)
		{
			count = MainActivity.yuanYinTbl.length;
		}
		else
		{
			count = MainActivity.fuYinTbl.length;
		}
		// These bounds match nextItemPhonetic and previousItemPhonetic, so a button is disabled
		// exactly when its move would fail.
		if (position < count - 1)
		{
			nextBtn.setEnabled(true);
		}
		else
		{
			nextBtn.setEnabled(false);
		}
		if (position > 0)
		{
			previousBtn.setEnabled(true);
		}
		else
		{
			previousBtn.setEnabled(false);
		}
	}

	private void playOnePhonetic()
	{
		Phonetic phonetic = getPhonetic(position);

		playSound(phonetic.getPhoneticSound());
		imageView.setImageURI(Uri.parse("android.resource://"
				+ getPackageName() + "/" + phonetic.getPhoneticWordPic()));
		// Gives imageView the picture that showInvPic uses when a word is touched.
		imageView.setInvPic(phonetic.getPhoneticWordPicInv());
		gifView.setMovieResource(phonetic.getPhoneticGif());
		textView.setText(phonetic.getPhoneticContent()
				+ " "
				+ getResources().getString(R.string.prompt_title)
				+ phoneticPrompt[position]);
	}

	private void playOneWord(int idx)
	{
		// idx is the picRects index from the touch handler and must be within the word sound
		// array.
		Phonetic phonetic = getPhonetic(position);
		int[] phoneticWordSnd = phonetic.getPhoneticWordSnd();

		playSound(phoneticWordSnd[idx]);
	}

	private void playSound(int soundID)
	{
		if (mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
		}

		// Reset returns the player to its idle state, which setDataSource requires before a new
		// source can be set on a player that has already been used.
		mediaPlayer.reset();
		try
		{
			// The URI names the raw resource by its numeric id under this package.
			mediaPlayer.setDataSource(
					PhoneticStudyActivity.this,
					Uri.parse("android.resource://" + getPackageName() + "/"
							+ soundID));
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			// Synchronous prepare loads the resource fully, so start can follow at once.
			mediaPlayer.prepare();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		mediaPlayer.start();
	}

	private Phonetic getPhonetic(int position)
	{
		if (type == 0)
		{
			// No bounds check here; the position is kept in range by the two move methods and by
			// the starting extra.
			return MainActivity.yuanYinTbl[position];
		}
		else
		{
			return MainActivity.fuYinTbl[position];
		}
	}

	/**
	 * 到下一个元音或者辅音
	 * 
	 * @return 是否可以前进
	 */
	private boolean nextItemPhonetic()
	{
		int count = 0;
		if (type == 0)
		{
			count = MainActivity.yuanYinTbl.length;
		}
		else
		{
			count = MainActivity.fuYinTbl.length;
		}
		// With 5 items, position 3 moves to 4 and returns true; at 4 it returns false and the
		// position stays.
		if (position < count - 1)
		{
			position++;
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * 前一个元音或者辅音
	 * 
	 * @return 是否可以后退
	 */
	private boolean previousItemPhonetic()
	{
		if (position > 0)
		{
			position--;
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.playBtn:
				playOnePhonetic();
				break;
			case R.id.previewBtn:
				if (previousItemPhonetic())
				{
					playOnePhonetic();
				}
				// Runs even when the move failed, so the button states always follow the current
				// position.
				buttonStatus();
				break;
			case R.id.nextBtn:
				if (nextItemPhonetic())
				{
					playOnePhonetic();
				}
				buttonStatus();
				break;
			default:
				break;
		}
	}
}
