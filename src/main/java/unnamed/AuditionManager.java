/*
 * startAudition asks for page 1 of up to 100 public takes and passes the list to showList.
 * showList replaces any earlier sheet and its player, then sends each tap on an item to toggle.
 * player, current and prepared describe the one take that is loaded. toggle and the MediaPlayer
 * listeners update that take's isPlaying flag and refresh the adapter so the rows show the change.
 * Dismissing the sheet releases the player.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valsavia.baselibrary.bean.SingPublicAudioBean;
import com.valsavia.hising.ui.adapter.SingPublicPopAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Public auditions of one song ("Ta们试唱"): loads the takes other users made public
 * (app/activity/submit_audio), lists them in a bottom sheet and plays the one tapped with its own
 * MediaPlayer. onStart runs each time a take starts, so the page can pause its own player.
 */
public final class AuditionManager {
    private static AuditionManager instance;

    public MediaPlayer player;
    public BottomSheetDialog dialog;
    public SingPublicPopAdapter adapter;
    public SingPublicAudioBean current;
    public Callback onStart;
    /**
     * This flag is false from the moment a MediaPlayer is created until its prepared callback
     * runs; toggle and pause check it so they never start or pause a player that is not ready.
     */
    private boolean prepared;

    public static AuditionManager getInstance() {
        if (instance == null) {
            instance = new AuditionManager();
        }
        return instance;
    }

    public void startAudition(String materialsId, Activity activity, Callback onStart) {
        this.onStart = onStart;
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", materialsId);
        params.put("page", "1");
        params.put("size", "100");
        // The response is dropped if the activity is already finishing; a non-200 code or a
        // missing list shows the server message instead of the sheet.
        ApiClient.getNewInstance().getSubmitAudio(params, event -> {
            if (activity.isFinishing()) {
                return;
            }
            if (event.code != 200 || event.data == null || event.data.data == null) {
                ToastUtils.getInstance().show(event.getMessage());
                return;
            }
            showList(activity, event.data.data);
        });
    }

    private void showList(Activity activity, java.util.List<SingPublicAudioBean> list) {
        // This dismisses any sheet from an earlier call, with its dismiss listener cleared, and
        // frees its player, so at most one sheet and one player exist.
        release();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SingPublicPopAdapter();
        adapter.setList(list);
        adapter.setOnItemPlayListener(new SingPublicPopAdapter.OnItemPlayListener() {
            @Override
            public void onItemPlaying(com.valsavia.hising.databinding.LayoutItemSingPublicPopBinding binding) {
            }

            @Override
            public void onItemPlay(com.valsavia.hising.databinding.LayoutItemSingPublicPopBinding binding, SingPublicAudioBean bean) {
                toggle(bean);
            }
        });
        recyclerView.setAdapter(adapter);
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(recyclerView);
        dialog.setOnDismissListener(d -> stopPlayer());
        dialog.show();
    }

    /**
     * The playing take pauses or resumes; another take stops it and starts from the beginning.
     */
    private void toggle(SingPublicAudioBean bean) {
        // The check compares identity: it matches only the same bean object from the adapter's
        // list.
        if (bean == current && player != null) {
            // Taps on the same take while it is still preparing are ignored, because the prepared
            // listener will start it.
            if (!prepared) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
                bean.isPlaying = false;
            } else {
                player.start();
                bean.isPlaying = true;
                notifyStart();
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Switching takes releases the old player first and clears its bean's isPlaying flag.
        stopPlayer();
        current = bean;
        player = new MediaPlayer();
        prepared = false;
        // Playback begins only here, after the URL finishes preparing asynchronously; notifyStart
        // then lets the page pause its own player.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            bean.isPlaying = true;
            notifyStart();
            adapter.notifyDataSetChanged();
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e("AuditionManager", "play failed: " + bean.demo_url + " (" + what + ", " + extra + ")");
            stopPlayer();
            adapter.notifyDataSetChanged();
            return true;
        });
        player.setOnCompletionListener(mp -> {
            bean.isPlaying = false;
            bean.currentDuration = -1;
            adapter.notifyDataSetChanged();
        });
        try {
            player.setDataSource(bean.demo_url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e("AuditionManager", "play failed: " + bean.demo_url, e);
            stopPlayer();
        }
        adapter.notifyDataSetChanged();
    }

    private void notifyStart() {
        if (onStart != null) {
            onStart.invoke();
        }
    }

    /**
     * The bean's flag is cleared before current is dropped; otherwise its row would keep showing
     * as playing.
     */
    private void stopPlayer() {
        if (current != null) {
            current.isPlaying = false;
            current = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void pause() {
        // A take still preparing would start once prepared, so it is stopped instead.
        if (player != null && !prepared) {
            stopPlayer();
        }
        // After an unprepared take is stopped above, player is null, so this branch is skipped.
        if (player != null && player.isPlaying()) {
            player.pause();
            if (current != null) {
                current.isPlaying = false;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void release() {
        stopPlayer();
        if (dialog != null) {
            // The dismiss listener is removed first so that dismiss does not run stopPlayer a
            // second time.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        adapter = null;
    }
}
