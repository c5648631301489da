/*
 * Drives GameActivity through its answer, hint and navigation buttons and checks the level number,
 * riddle text, input colour, toasts and dialogs. Each test starts a fresh game on the first riddle
 * of dengmi.json. The stub AdManager posts its result event inside the call, so a reward flow
 * finishes within one dialog click.
 */
package com.lanlevio.agp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlevio.agp.bean.DataBean;
import com.lanlevio.app.R;

import java.time.Duration;
import java.util.List;

import lib.app.core.util.DataLoader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameActivityTest extends ScreenTestBase {
    private GameActivity game;
    private EditText input;

    @Before
    public void openGame() {
        // launch registers the controller, so ScreenTestBase destroys the game after each test.
        game = launch(GameActivity.class, null);
        input = game.findViewById(R.id.edtAnswer);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void answer(int button, String typed) {
        input.setText(typed);
        game.findViewById(button).performClick();
    }

    @Test
    public void nextChecksTheAnswer() {
        assertEquals("1", text(R.id.tvGuanKa));
        assertEquals("一口咬掉牛尾巴（打一字）", text(R.id.tvMiTi));
        assertEquals(1, ((FrameLayout) game.findViewById(R.id.flBanner)).getChildCount());
        // Input of spaces only counts as empty and gives the same toast as no input.
        answer(R.id.ivNext, "  ");
        assertEquals("请输入您的答案", ShadowToast.getTextOfLatestToast());
        answer(R.id.ivNext, "牛");
        // A wrong answer turns the input red; running the main looper 600 ms ahead fires the
        // delayed reset to white.
        assertEquals(game.getColor(R.color.red), input.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(game.getColor(R.color.white), input.getCurrentTextColor());
        answer(R.id.ivNext, "告");
        // 告 answers the first riddle; confirming the success dialog loads riddle 2 and clears the
        // input.
        click(dialogSaying("恭喜您，答对了"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("2", text(R.id.tvGuanKa));
        assertEquals("千里相逢（打一字）", text(R.id.tvMiTi));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void tipShowsAnswerAfterRewardAdThenNextRiddle() {
        game.findViewById(R.id.ivTipAnswer).performClick();
        // The hint costs a reward ad: confirming this prompt posts the reward event, and a dialog
        // then shows the answer, whose confirm button moves on to riddle 2.
        click(dialogSaying("您需要观看一次广告，才能获得答案提示"), AlertDialog.BUTTON_POSITIVE);
        click(dialogSaying("告"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("2", text(R.id.tvGuanKa));
    }

    @Test
    public void rightAnswerButtonAdvances() {
        answer(R.id.ivAnswer, "");
        assertEquals("请输入您的答案", ShadowToast.getTextOfLatestToast());
        answer(R.id.ivAnswer, "告");
        click(dialogSaying("恭喜您，答对了"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("2", text(R.id.tvGuanKa));
    }

    @Test
    public void lastRiddleSolvedShowsCompletion() {
        // Answers every riddle in file order, so the completion notice must be the latest dialog
        // at the end; the missing asset then checks DataLoader's empty-list fallback.
        List<DataBean> riddles = DataLoader.loadList(game, "dengmi.json");
        for (DataBean riddle : riddles) {
            answer(R.id.ivNext, riddle.getCorrectStr());
            click(dialogSaying("恭喜您，答对了"), AlertDialog.BUTTON_POSITIVE);
        }
        dialogSaying("恭喜您，已猜完全部灯谜！");
        assertTrue(DataLoader.loadList(game, "missing.json").isEmpty());
    }

    @Test
    public void backHomeFinishes() {
        game.findViewById(R.id.ivBackHome).performClick();
        // The home button only finishes the game screen and starts nothing.
        assertTrue(game.isFinishing());
    }
}
