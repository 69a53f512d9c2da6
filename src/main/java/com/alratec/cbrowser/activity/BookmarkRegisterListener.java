/*
 * Sends each selected bookmark to a remote board as a form-encoded POST, one PostTask per item. A
 * CountDownLatch sized to the selection and two shared lists go to every BookmarkDataHolder and to
 * BookmarkRegisterResultTask, which waits on the latch to report the outcome of all posts.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

class BookmarkRegisterListener implements OnClickListener {
	final BookmarkActivity activity;
	
	BookmarkRegisterListener(BookmarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The spinner is shown before any post starts and has no real progress to track, hence
		// indeterminate.
		this.activity.circleProgress.setVisibility(View.VISIBLE);
		this.activity.circleProgress.setIndeterminate(true);
		this.activity.circleProgress.setMax(100);

		// One count per selected item; each BookmarkDataHolder is given the latch along with the
		// shared result lists.
		final CountDownLatch latch = new CountDownLatch(
				this.activity.itemBuffer.size());

		// Shared by every BookmarkDataHolder and the result task; all of them get the same two
		// lists.
		final ArrayList newNames = new ArrayList<>();
		final ArrayList takenNames = new ArrayList<>();

		for (int i = 0; i < this.activity.itemBuffer
				.size(); i++) {
			StringBuffer buff = new StringBuffer();

			// The subject comes from bookmarkTitles at the selected index; the URL comes from
			// bookmarkUrls at that index minus one.
			String subject = this.activity.bookmarkTitles
					.get(this.activity.itemBuffer
							.get(i));

			String name = this.activity.nameField.getText().toString();
			String email = this.activity.emailField.getText().toString();
			String url;
			// Each value is percent-encoded for the form body; UTF-8 must be supported on every
			// Java platform, so the fallback to the raw URL is not reached in practice.
			try {
				url = URLEncoder
						.encode(this.activity.bookmarkUrls
								.get(this.activity.itemBuffer
										.get(i) - 1),
								"UTF-8");
				subject = URLEncoder.encode(subject, "UTF-8");
				name = URLEncoder.encode(name, "UTF-8");
				email = URLEncoder.encode(email, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				url = this.activity.bookmarkUrls
						.get(this
								.activity.itemBuffer
								.get(i) - 1);
			}

			// The body reads uid, bo_table=contents, wr_subject, wr_link1, wr_name, wr_email,
			// wr_content and wr_5=KOR, joined with &.
			buff.append("uid").append("=").append("YOUR_UID").append("&");

			buff.append("bo_table").append("=")
					.append("contents").append("&");

			buff.append("wr_subject").append("=")
					.append(subject).append("&");
			buff.append("wr_link1").append("=").append(url)
					.append("&");

			buff.append("wr_name").append("=")
					.append(name)
					.append("&")
					.append("wr_email").append("=")
					.append(email)
					.append("&")
					.append("wr_content")
					.append("=");

			buff.append("콘텐츠네임")
					.append("&").append("wr_5").append("=");

			buff.append("KOR");

			// Each post runs asynchronously, so the loop only starts the requests and does not
			// wait for them.
			new PostTask(
					this.activity,
					"https://board.example/bbs/app_register.php",
					buff,
					new BookmarkDataHolder(this.activity, takenNames, newNames, latch)
					).execute();

		}

		// Started after every post has been launched; with an empty selection the latch starts at
		// zero and does not block.
		new BookmarkRegisterResultTask(this.activity, latch, newNames, takenNames).execute();
	}	
}
