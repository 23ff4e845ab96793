/*
 * Runs one speech recognition session while the dialog is visible. onCreate makes a centred text
 * view the whole content. onStart creates a SpeechRecognizer for free-form Chinese and starts
 * listening, and onStop destroys it. The recognizer calls back into this dialog, which updates the
 * hint as speech begins and ends. On results it posts the first phrase to the handler set by
 * setMessageHandler and then dismisses itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

/**
 * Listens while shown and sends the recognised phrase to the message handler as what 0 with the
 * text in obj, then closes.
 */
public class VoiceDialog extends Dialog implements RecognitionListener {

    /**
     * Optional. With no handler set, results are dropped but the dialog still closes.
     */
    private Handler messageHandler;
    private SpeechRecognizer recognizer;
    private TextView hintView;

    public VoiceDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setMessageHandler(Handler handler) {
        this.messageHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintView = new TextView(getContext());
        hintView.setGravity(Gravity.CENTER);
        // Converts 32 dp to pixels. For example, a density of 2.0 gives 64 px on each side.
        int padding = (int) (32 * getContext().getResources().getDisplayMetrics().density);
        hintView.setPadding(padding, padding, padding, padding);
        setContentView(hintView);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without a recognition service, the hint explains this and recognizer stays null, which
        // onStop checks.
        if (!SpeechRecognizer.isRecognitionAvailable(getContext())) {
            hintView.setText("语音识别不可用");
            return;
        }
        hintView.setText("请说话…");
        recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        recognizer.setRecognitionListener(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        recognizer.startListening(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (recognizer != null) {
            // Destroying the recognizer when the dialog is hidden means each show starts a fresh
            // session.
            recognizer.destroy();
            recognizer = null;
        }
    }

    @Override
    public void onResults(Bundle results) {
        List<String> phrases = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (phrases != null && !phrases.isEmpty() && messageHandler != null) {
            // Only the first phrase of the result list is sent.
            messageHandler.obtainMessage(0, phrases.get(0)).sendToTarget();
        }
        dismiss();
    }

    @Override
    public void onError(int error) {
        // The dialog stays open after an error, and listening is not restarted here.
        hintView.setText("没有听清，请重试");
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
        hintView.setText("正在聆听…");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        hintView.setText("正在识别…");
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
