/*
 * Builds a share chooser whose message, subject and store link come from Strings in the current
 * language. When a texture can be written to external storage, a PNG copy of it is attached.
 * setActivity must be called first, because the chooser is started from that activity. finishShare
 * grants two coins, clears GameSession.shareRequested and queues a thank-you popup.
 */
package com.dalvatix.word_match.core.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.dalvatix.word_match.MainActivity;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.popup.MessagePopup;
import com.dalvatix.word_match.ui.popup.PopupManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;

public class ShareManager
{

	private MainActivity activity;
	private static ShareManager instance;

	public static ShareManager getInstance()
	{
		if (instance == null)
		{
			instance = new ShareManager();
		}
		return instance;
	}

	public void shareLevel(int wins)
	{
		Texture icon = new Texture(Gdx.files.internal("graphics/icon.png"));
		// The % placeholder becomes wins + 1, so after 4 wins the message shows 5; request code
		// 1234 is passed on to startActivityForResult.
		shareImage(icon, Strings.guessedWordsMessage[Strings.languageIndex].replace("%", "" + (wins + 1)), 1234);
		// The texture can be disposed here because shareImage has already written the PNG by the
		// time it returns.
		icon.dispose();
		Analytics.getInstance().trackGameEvent("Share Level Complete");
	}

	public void setActivity(MainActivity activity)
	{
		this.activity = activity;
	}

	public void shareImage(Texture img, String text, int requestCode)
	{
		FileHandle file = null;
		boolean success = false;
		try
		{
			file = Gdx.files.absolute(Environment.getExternalStorageDirectory().getPath() + "/smartKittyTemp.png");
			if (!file.exists())
				file.file().createNewFile();
			// Texture data must be prepared before consumePixmap returns a pixmap; that pixmap is
			// disposed once it is written.
			img.getTextureData().prepare();
			Pixmap pixmap = img.getTextureData().consumePixmap();
			PixmapIO.writePNG(file, pixmap);
			pixmap.dispose();
			success = true;
		} catch (Exception e)
		{
			System.out.println(e);
		}

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_SUBJECT, Strings.titleLabel[Strings.languageIndex]);
		share.putExtra(Intent.EXTRA_TEXT, text + " https://play.google.com/store/apps/details?id=com.dalvatix.word_match");
		// If writing failed, the share carries text only; file is read only on success, since it
		// can still be null otherwise.
		if(success)
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file.path()));
		activity.startActivityForResult(Intent.createChooser(share, "Share"), requestCode);
	}

	public void finishShare()
	{
		GameSession.addCoins(2);
		GameSession.shareRequested = false;
		postShareEvent();
	}

	public void postShareEvent()
	{
		PopupManager.getInstance().addPopup(new MessagePopup(Strings.titleLabel[Strings.languageIndex], Strings.thanksForSharingMessage[Strings.languageIndex]));
	}
}
