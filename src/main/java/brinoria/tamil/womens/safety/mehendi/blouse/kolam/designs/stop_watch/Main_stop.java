package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.stop_watch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.share.task.DispatchRunnable;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import designs.adapter.MultiTypeAdapter;

/**
 * Stopwatch: start, pause, reset and laps. DispatchRunnable (its default kind, 8 here) refreshes the
 * display from startTime and accumulatedTime while it stays posted on handler.
 */
public class Main_stop extends AppCompatActivity {

    /** The views DispatchRunnable writes the time into. */
    public static final class Binding {
        public TextView hoursView, minutesView, secondsView, millisView;
        public TextView startButton, pauseButton, resetButton, lapButton, backButton;
        public RecyclerView lapList;
    }

    public long startTime, elapsedTime, accumulatedTime;
    public int hours, minutes, seconds, millis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<String> laps = new ArrayList<>();
    public MultiTypeAdapter lapAdapter;
    public boolean running;
    private Binding binding;
    private DispatchRunnable ticker;

    public final Binding getBinding() {
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_stop);
        binding = new Binding();
        binding.hoursView = findViewById(R.id.hours_txt);
        binding.minutesView = findViewById(R.id.minutes_txt);
        binding.secondsView = findViewById(R.id.seconds_txt);
        binding.millisView = findViewById(R.id.millis_txt);
        binding.startButton = findViewById(R.id.start_but);
        binding.pauseButton = findViewById(R.id.pause_but);
        binding.resetButton = findViewById(R.id.reset_but);
        binding.lapButton = findViewById(R.id.lap_but);
        binding.backButton = findViewById(R.id.back);
        binding.lapList = findViewById(R.id.lap_list);

        lapAdapter = new MultiTypeAdapter(this, laps);
        binding.lapList.setLayoutManager(new LinearLayoutManager(this));
        binding.lapList.setAdapter(lapAdapter);
        ticker = new DispatchRunnable(this, 8);

        binding.startButton.setOnClickListener(v -> start());
        binding.pauseButton.setOnClickListener(v -> pause());
        binding.resetButton.setOnClickListener(v -> reset());
        binding.lapButton.setOnClickListener(v -> lap());
        binding.backButton.setOnClickListener(v -> finish());
        showButtons();
    }

    public final void start() {
        if (running) {
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        running = true;
        handler.postDelayed(ticker, 0L);
        showButtons();
    }

    public final void pause() {
        if (!running) {
            return;
        }
        accumulatedTime += SystemClock.elapsedRealtime() - startTime;
        running = false;
        handler.removeCallbacks(ticker);
        showButtons();
    }

    public final void reset() {
        handler.removeCallbacks(ticker);
        running = false;
        startTime = SystemClock.elapsedRealtime();
        elapsedTime = accumulatedTime = 0L;
        hours = minutes = seconds = millis = 0;
        binding.hoursView.setText("00");
        binding.minutesView.setText("00");
        binding.secondsView.setText("00");
        binding.millisView.setText("00");
        laps.clear();
        lapAdapter.notifyDataSetChanged();
        showButtons();
    }

    /** Records the time on display as a lap, newest first. */
    public final void lap() {
        laps.add(0, binding.hoursView.getText() + ":" + binding.minutesView.getText() + ":"
                + binding.secondsView.getText() + ":" + binding.millisView.getText());
        lapAdapter.notifyDataSetChanged();
    }

    private void showButtons() {
        binding.startButton.setVisibility(running ? View.GONE : View.VISIBLE);
        binding.pauseButton.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.lapButton.setEnabled(running);
    }

    @Override
    protected final void onDestroy() {
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }
}
