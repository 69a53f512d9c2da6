/*
 * Receives speech recognizer callbacks for the voice screen. Readiness shows the prompt through
 * the handler, and volume changes resize the visualizer. Errors stop listening and set a status
 * message. Results become the activity result before a delayed finish.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.ViewGroup;

import com.alratec.cbrowser.R;

import java.util.ArrayList;

class VoiceRecognitionListener implements RecognitionListener {
    final CustomUIActivity activity;

    /**
     * Level from the previous onRmsChanged call; the visualizer grows or shrinks by the change,
     * not by the absolute level.
     */
    private float lastRms = 0.0F;

    VoiceRecognitionListener(CustomUIActivity activity) {
        this.activity = activity;
    }

    public void onReadyForSpeech(Bundle params) {
        // Message 0 makes PromptHandler show the stt_ui view.
        this.activity.handler.sendEmptyMessage(0);
    }

    public void onBeginningOfSpeech() {
    }

    public void onRmsChanged(float rmsdB) {
        ViewGroup.LayoutParams params = this.activity.visualizerView.getLayoutParams();
        int w = this.activity.visualizerView.getWidth();
        // The difference is truncated before scaling. Going from 2.0 to 4.5 dB gives (int)2.5 = 2,
        // so 14 pixels are added to the current size; a drop from 4.5 to 2.0 gives -2 and shrinks
        // it by 14. Height follows the same rule.
        params.width = (int)(rmsdB - this.lastRms) * 7 + w;
        w = this.activity.visualizerView.getHeight();
        params.height = (int)(rmsdB - this.lastRms) * 7 + w;
        this.activity.visualizerView.setLayoutParams(params);
        this.lastRms = rmsdB;
    }

    public void onBufferReceived(byte[] buffer) {
    }

    public void onEndOfSpeech() {
    }

    public void onError(int error) {
      // Listening stops first, for every error code, including the ones that return below without
      // a message.
      activity.stopListening();
        String message;
        switch(error) {
            case SpeechRecognizer.ERROR_NETWORK:
                message = this.activity.getResources().getString(R.string.voice_network);
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            case SpeechRecognizer.ERROR_SERVER:
                // Timeout and server errors show a fixed text and leave the text size unchanged.
                message = "에러";
                break;
            case SpeechRecognizer.ERROR_AUDIO:
            case SpeechRecognizer.ERROR_CLIENT:
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
            case SpeechRecognizer.ERROR_NO_MATCH:
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                // These errors set the text size to 16 and show the retry message.
                this.activity.statusText.setTextSize(16.0F);
                message = this.activity.getResources().getString(R.string.voice_retry);
                break;
            default:
                // Any other error code returns here, leaving statusText unchanged.
                return;
        }

        this.activity.statusText.setText(message);
    }

    public void onResults(Bundle bundle) {
        Intent intent = new Intent();
        // Copies the whole recognizer bundle into the result intent, so the caller gets every
        // extra, including the match list.
        intent.putExtras(bundle);
        this.activity.setResult(Activity.RESULT_OK, intent);
        // Needs at least one match in the bundle; only the first is shown, quoted, before the
        // voice_search text.
        ArrayList<String> results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        this.activity.statusText.setTextSize(16.0F);
        String text = "'" + results.get(0) + "' " + this.activity.getResources().getString(R.string.voice_search);
        this.activity.statusText.setText(text);
        // Message 2 after 2000 ms makes PromptHandler finish the activity, leaving the recognized
        // text visible for two seconds.
        this.activity.handler.sendEmptyMessageDelayed(2, 2000L);
    }

    public void onPartialResults(Bundle partialResults) {
    }

    public void onEvent(int eventType, Bundle params) {
    }
}
