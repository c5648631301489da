/*
 * Runs a riddle quiz one level at a time. onCreate loads a list of DataBean entries from
 * dengmi.json, and showLevel shows the entry at currentIndex and stores its answer in
 * correctAnswer. The answer and next buttons both compare the trimmed input with correctAnswer: a
 * match opens a dialog whose confirm advances currentIndex and calls showLevel again, while empty
 * or wrong input shakes the field. The tip button only requests a reward ad; the answer is shown
 * later, when an AdLoadEvent with type value 1 reaches onAdLoadEvent through EventBus on the main
 * thread.
 */
package com.lanlevio.agp;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.agp.bean.DataBean;
import com.lanlevio.agp.event.AdLoadEvent;
import com.lanlevio.app.R;

import lib.app.core.ads.AdManager;
import lib.app.core.common.MusicPlayer;
import lib.app.core.util.DataLoader;
import lib.app.core.util.DialogCallback;
import lib.app.core.util.DialogUtils;
import lib.app.core.util.ScreenUtils;
import lib.ui.theme.ThemeHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 谜题游戏
 */
public class GameActivity extends AppCompatActivity {
    private TextView levelText;
    private TextView subjectText;
    private EditText answerInput;
    private ImageView answerButton;
    private ImageView backButton;
    private ImageView tipButton;
    private ImageView nextButton;
    private FrameLayout bannerContainer;

    /**
     * Filled once by loadData; showLevel calls size() on it, so loading has to produce a non-null
     * list before the first showLevel.
     */
    private List<DataBean> dataList;
    /**
     * Zero-based position in dataList; the level label shows currentIndex + 1, and a value equal
     * to dataList.size() means every level is finished.
     */
    private int currentIndex = 0;

    private String tipText;
    /**
     * Compared with the trimmed input using equals, so case and inner spaces must match exactly;
     * the reward-ad dialog also displays it.
     */
    private String correctAnswer;

    private TextView tvLabel;
    private TextView tvSubtitle;
    private TextView tvHint;
    private ImageView ivDecorOne;
    private ImageView ivDecorTwo;
    private ImageView ivDecorThree;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window and theme setup run before super.onCreate and setContentView, so they are in
        // place before the layout is inflated.
        ScreenUtils.setupWindow(this);
        ThemeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deng_mi);
        // EventBus throws if the same subscriber is registered twice, hence the isRegistered
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: showLevel, called from loadData, writes into subjectText, answerInput and
        // levelText, so the views must be bound first.
        bindViews();
        loadData();
        bindListeners();
    }

    private void loadData() {
        dataList = DataLoader.loadList(this.getApplicationContext(), "dengmi.json");
        Log.d("xyc", "initData:dataList= " + dataList);
        showLevel();
    }

    private void bindListeners() {
        answerButton.setOnClickListener(this::onAnswerClick);
        backButton.setOnClickListener(this::onBackClick);
        // Runs the same check as onAnswerClick instead of skipping the level, so any change to
        // answer checking has to be made in both places.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userAnswer = answerInput.getText().toString().trim();

                if (userAnswer.isEmpty()) {
                    shakeAnswer(answerInput);
                    Toast.makeText(GameActivity.this, "请输入您的答案", Toast.LENGTH_SHORT).show();
                } else if (userAnswer.equals(correctAnswer)) {
                    DialogUtils.showMessageDialog(GameActivity.this, "恭喜您，答对了", new DialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // If this was the last entry, currentIndex now equals dataList.size()
                            // and showLevel shows the completion dialog.
                            currentIndex++;
                            showLevel();
                        }
                    });
                } else {
                    shakeAnswer(answerInput);
                }
            }
        });
        tipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showMessageDialog(GameActivity.this,"您需要观看一次广告，才能获得答案提示",new DialogCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Confirming only starts the reward ad; the answer dialog appears only
                        // once onAdLoadEvent receives type value 1.
                        AdManager.getInstance().showRewardAd(GameActivity.this,"act");
                    }
                });
            }
        });
    }

    private void bindViews() {
        // 初始化控件

        levelText = findViewById(R.id.tvGuanKa);
        subjectText = findViewById(R.id.tvMiTi);

        answerInput = findViewById(R.id.edtAnswer);
        answerButton = findViewById(R.id.ivAnswer);
        backButton = findViewById(R.id.ivBackHome);
        tipButton = findViewById(R.id.ivTipAnswer);
        nextButton = findViewById(R.id.ivNext);
        // The container must be found before loadBanner is given it below.
        bannerContainer = findViewById(R.id.flBanner);

//        获取广告
        AdManager.getInstance().loadBanner(this, bannerContainer);
    }

    /**
     * Input is trimmed first, so "  abc " is compared as "abc", and input made only of spaces
     * counts as empty.
     */
    private void onAnswerClick(View view) {
        String userAnswer = answerInput.getText().toString().trim();

        if (userAnswer.isEmpty()) {
            shakeAnswer(answerInput);
            Toast.makeText(this, "请输入您的答案", Toast.LENGTH_SHORT).show();
        } else if (userAnswer.equals(correctAnswer)) {
            DialogUtils.showMessageDialog(this, "恭喜您，答对了", new DialogCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    currentIndex++;
                    showLevel();
                }
            });
        } else {
            shakeAnswer(answerInput);
        }
    }

    private void onBackClick(View view) {
        finish();
    }


    private void resetTextColor(EditText editText) {
        editText.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * The animator goes from 0 to 8 px along translationX, and CycleInterpolator(4) turns the 300
     * ms run into four back-and-forth swings; the red color is reset after 600 ms, well after the
     * shake ends.
     */
    private void shakeAnswer(EditText editText) {
        editText.setTextColor(getResources().getColor(R.color.red));
        ObjectAnimator shake = ObjectAnimator.ofFloat(editText, "translationX", 0, 8);
        shake.setDuration(300);
        shake.setInterpolator(new CycleInterpolator(4));
        shake.start();
        // 延迟恢复颜色
        new Handler().postDelayed(() -> resetTextColor(editText), 600);
    }

    /**
     * On completion it returns without touching the fields, so correctAnswer and the displayed
     * riddle keep the last level's values; an empty list shows the completion dialog at once.
     */
    private void showLevel() {
        if (currentIndex >= dataList.size()) {
            // 全部关卡已完成
            DialogUtils.showCompletedDialog(this);
            return;
        }

        DataBean current = dataList.get(currentIndex);

        correctAnswer = current.getCorrectStr();
        tipText = current.getTips();
        subjectText.setText(current.getSubject());
        // Clears the previous answer so a new level starts with an empty field.
        answerInput.setText("");
        // For example, currentIndex 0 shows "1".
        levelText.setText((currentIndex + 1) + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoadEvent(AdLoadEvent event) {
        // Shows correctAnswer and then immediately requests an interstitial; confirming the answer
        // dialog advances to the next level just like a correct answer.
        if (event.getAdTypeValue() == 1) {
            DialogUtils.showMessageDialog(GameActivity.this, correctAnswer, new DialogCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    currentIndex++;
                    showLevel();
                }
            });
            AdManager.getInstance().showInterstitialAd(this, "pos1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicPlayer.getInstance(this).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The game track starts on every resume, mirroring the pause in onPause; the window setup
        // is applied again at the same time.
        MusicPlayer.getInstance(this).play("detail_bg.mp3", true);
        ScreenUtils.setupWindow(this);
    }
}
