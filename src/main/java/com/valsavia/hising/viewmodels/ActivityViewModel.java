/*
 * Backs activity screens in two ways. It downloads the up to four audio files of an activity's
 * materials, and it forwards list, tag and string requests to the repository. Each download or
 * request method returns a shared SingleLiveEvent, and the repository callback or download
 * listener sets that same event later, so repeated calls deliver to the same observer. Download
 * progress is kept per file in four percentage slots and averaged into one value. That value is
 * written both to the materials object and to one reused DownloadResp.
 */
package com.valsavia.hising.viewmodels;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.bean.BannerBean;
import com.valsavia.hising.model.params.SetUserTagRequest;
import com.valsavia.hising.model.resp.ActivityDataResp;
import com.valsavia.hising.model.resp.CompleteActivityDataResp;
import com.valsavia.hising.model.resp.DownloadResp;
import com.valsavia.hising.model.resp.FavActivityDataResp;
import com.valsavia.hising.model.resp.SetUserTagResp;
import com.valsavia.hising.model.resp.TagListResp;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityRepository;
import unnamed.CacheFileUtils;
import unnamed.DownloadTaskBuilder;
import unnamed.ResponseHelper;

public class ActivityViewModel extends ViewModel {
    public ActivityRepository repository;
    public SingleLiveEvent<BaseEvent<List<BannerBean>>> bannerEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<ActivityDataResp>> activityDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<FavActivityDataResp>> favActivityEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<CompleteActivityDataResp>> completeActivityEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<List<TagListResp>>> tagListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<SetUserTagResp>> setUserTagEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> booleanEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<DownloadResp> downloadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> stringEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> secondStringEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> intEvent = new SingleLiveEvent<>();

    public ActivityViewModel(ActivityRepository repository) {
        this.repository = repository;
    }

    /**
     * For each of guide, karaoke, guide_clip and karaoke_clip, an empty URL or an already cached
     * file counts as 100%, and only the rest are queued. If nothing needs downloading, 100 is
     * published at once. Otherwise the queued tasks run one after another and the listener reports
     * the progress. When materials is null, the event is returned without any value being posted.
     */
    public SingleLiveEvent<DownloadResp> downloadMaterials(ActivityMaterials materials) {
        if (materials != null) {

            // The slots are one-element arrays so that the anonymous listener can change them.
            // Each holds one file's percentage, from 0 to 100.
            final int[] guideProgress = {0};
            final int[] guideClipProgress = {0};
            final int[] karaokeProgress = {0};
            final int[] karaokeClipProgress = {0};
            // One DownloadResp is reused for every update, so observers keep receiving the same
            // instance with new values.
            DownloadResp downloadResp = new DownloadResp();
            downloadResp.id = materials.id;
            FileDownloadListener listener = new FileDownloadListener() {
                @Override
                public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                }

                @Override
                public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // The product is widened to long because soFarBytes*100 overflows an int above
                    // about 21 MB. For example, 30,000,000*100 is 3,000,000,000. A totalBytes of 0
                    // or less gives 0. For example, 512 of 2048 bytes gives 25.
                    int percent = totalBytes > 0 ? (int) ((long) soFarBytes * 100 / totalBytes) : 0;
                    // The task tag is compared with the four URLs to find which file is reporting.
                    // If nothing matches, no slot changes, but the average is still published
                    // again. If two URLs are equal, only the first matching branch is updated.
                    String tag = (String) task.getTag();
                    if (tag.equals(materials.guide)) {
                        // A slot only ever rises, so a callback reporting a smaller value cannot
                        // move the progress backwards.
                        if (guideProgress[0] < percent) {
                            guideProgress[0] = percent;
                        }
                    } else if (tag.equals(materials.guide_clip)) {
                        if (guideClipProgress[0] < percent) {
                            guideClipProgress[0] = percent;
                        }
                    } else if (tag.equals(materials.karaoke)) {
                        if (karaokeProgress[0] < percent) {
                            karaokeProgress[0] = percent;
                        }
                    } else if (tag.equals(materials.karaoke_clip)) {
                        if (karaokeClipProgress[0] < percent) {
                            karaokeClipProgress[0] = percent;
                        }
                    }
                    // The result is the integer average of the four slots. For example,
                    // 100+50+0+100 = 250, and 250*100/400 = 62, because the division rounds down.
                    int downloadProgress = (guideProgress[0] + guideClipProgress[0] + karaokeProgress[0] + karaokeClipProgress[0]) * 100 / 400;
                    materials.downloadProgress = downloadProgress;
                    downloadResp.downloadProgress = downloadProgress;
                    // LiveData.setValue must run on the main thread, so this relies on the
                    // download listener being called there.
                    downloadEvent.setValue(downloadResp);
                }

                @Override
                public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                }

                @Override
                public void completed(BaseDownloadTask task) {
                    // On completion, the saved file path goes into the matching path field, and
                    // the slot is forced to 100, since the last progress callback may have
                    // reported less.
                    String path = task.getTargetFilePath();
                    Log.e("asddddddddddf","finishpath====: "+path);
                    String tag = (String) task.getTag();
                    if (tag.equals(materials.guide)) {
                        materials.path = path;
                        guideProgress[0] = 100;
                        Log.e("asddddddddddf","guide=====: ");
                    } else if (tag.equals(materials.guide_clip)) {
                        materials.clipPath = path;
                        guideClipProgress[0] = 100;
                        Log.e("asddddddddddf","guide_clip=====: ");
                    } else if (tag.equals(materials.karaoke)) {
                        materials.karaokePath = path;
                        karaokeProgress[0] = 100;
                        Log.e("asddddddddddf","karaoke=====: ");
                    } else if (tag.equals(materials.karaoke_clip)) {
                        materials.karaokeClipPath = path;
                        karaokeClipProgress[0] = 100;
                        Log.e("asddddddddddf","karaoke_clip=====: ");
                    }
                    int downloadProgress = (guideProgress[0] + guideClipProgress[0] + karaokeProgress[0] + karaokeClipProgress[0]) * 100 / 400;
                    materials.downloadProgress = downloadProgress;
                    downloadResp.downloadProgress = downloadProgress;
                    downloadEvent.setValue(downloadResp);
                }

                @Override
                public void warn(BaseDownloadTask task) {

                }

                @Override
                public void started(BaseDownloadTask task) {

                }

                @Override
                public void error(BaseDownloadTask task, Throwable e) {
                    // -1 marks a failure for observers. The four slots are left unchanged, so a
                    // later callback from another queued task recomputes the average and replaces
                    // the -1.
                    materials.downloadProgress = -1;
                    downloadResp.downloadProgress = -1;
                    downloadEvent.setValue(downloadResp);
                }
            };
            List<BaseDownloadTask> tasks = new ArrayList<>();
            // With no URL there is nothing to fetch, so this file counts as done.
            if (TextUtils.isEmpty(materials.guide)) {
                guideProgress[0] = 100;
            } else {
                // The cache location comes from the URL. An existing file there is used as-is, and
                // no task is queued for it.
                String guidePath = CacheFileUtils.getAudioCachePath(materials.guide);
                if (CacheFileUtils.fileExists(guidePath)) {
                    materials.path = guidePath;
                    guideProgress[0] = 100;
                } else {
                    Log.e("asddddddddddf","guide*******: "+materials.guide);
                    // The URL is used both as the source and as the file name.
                    tasks.add(DownloadTaskBuilder.newTask().url(materials.guide).fileName(materials.guide).savePath(guidePath));
                }
            }
            if (TextUtils.isEmpty(materials.karaoke)) {
                karaokeProgress[0] = 100;
            } else {
                String karaokePath = CacheFileUtils.getAudioCachePath(materials.karaoke);
                if (CacheFileUtils.fileExists(karaokePath)) {
                    materials.karaokePath = karaokePath;
                    karaokeProgress[0] = 100;
                } else {
                    Log.e("asddddddddddf","karaoke*******: "+materials.karaoke);
                    tasks.add(DownloadTaskBuilder.newTask().url(materials.karaoke).fileName(materials.karaoke).savePath(karaokePath));
                }
            }
            if (TextUtils.isEmpty(materials.guide_clip)) {
                guideClipProgress[0] = 100;
            } else {
                String guideClipPath = CacheFileUtils.getAudioCachePath(materials.guide_clip);
                if (CacheFileUtils.fileExists(guideClipPath)) {
                    materials.clipPath = guideClipPath;
                    guideClipProgress[0] = 100;
                } else {
                    Log.e("asddddddddddf","guide_clip*******: "+materials.guide_clip);
                    tasks.add(DownloadTaskBuilder.newTask().url(materials.guide_clip).fileName(materials.guide_clip).savePath(guideClipPath));
                }
            }
            if (TextUtils.isEmpty(materials.karaoke_clip)) {
                karaokeClipProgress[0] = 100;
            } else {
                String karaokeClipPath = CacheFileUtils.getAudioCachePath(materials.karaoke_clip);
                if (CacheFileUtils.fileExists(karaokeClipPath)) {
                    materials.karaokeClipPath = karaokeClipPath;
                    karaokeClipProgress[0] = 100;
                } else {
                    Log.e("asddddddddddf","karaoke_clip*******: "+materials.karaoke_clip);
                    tasks.add(DownloadTaskBuilder.newTask().url(materials.karaoke_clip).fileName(materials.karaoke_clip).savePath(karaokeClipPath));
                }
            }
            // Example: guide is cached, karaoke is empty, and both clips are missing. That gives
            // (100+0+100+0)*100/400 = 50, so a queue is built for the two clip tasks.
            int downloadProgress = (guideProgress[0] + guideClipProgress[0] + karaokeProgress[0] + karaokeClipProgress[0]) * 100 / 400;
            if (downloadProgress == 100) {
                materials.downloadProgress = downloadProgress;
                downloadResp.downloadProgress = downloadProgress;
                downloadEvent.setValue(downloadResp);
            } else {
                // downloadSequentially only sets up the order with the shared listener. Nothing
                // downloads until start() is called.
                FileDownloadQueueSet queue = new FileDownloadQueueSet(listener);
                queue.downloadSequentially(tasks);
                queue.start();
            }
        }
        return downloadEvent;
    }

    /**
     * The result reaches stringEvent through ResponseHelper.postValue, while postActivities and
     * postTags call setValue directly.
     */
    public SingleLiveEvent<BaseEvent<String>> fetchActivityString(String url) {
        repository.getActivityString(url, this::postStringResult);
        return stringEvent;
    }

    private void postStringResult(BaseEvent<String> stringBaseEvent) {
        ResponseHelper.postValue(stringBaseEvent,stringEvent);
    }

    public SingleLiveEvent<BaseEvent<ActivityDataResp>> fetchActivities(Map<String, String> params) {
        repository.getActivities(params, this::postActivities);
        return activityDataEvent;
    }

    private void postActivities(BaseEvent<ActivityDataResp> activityDataRespBaseEvent) {
        activityDataEvent.setValue(activityDataRespBaseEvent);
    }


    /**
     * The tag ids are wrapped into a SetUserTagRequest, and the response is published through
     * ResponseHelper.postValue.
     */
    public SingleLiveEvent<BaseEvent<SetUserTagResp>> setUserTags(List<Integer> tagIds) {
        SetUserTagRequest request = new SetUserTagRequest();
        request.tags = tagIds;
        repository.setUserTags(request, this::postSetUserTags);
        return setUserTagEvent;
    }

    private void postSetUserTags(BaseEvent<SetUserTagResp> setUserTagRespBaseEvent) {
        ResponseHelper.postValue(setUserTagRespBaseEvent, setUserTagEvent);
    }

    public SingleLiveEvent<BaseEvent<List<TagListResp>>> fetchTags() {
        repository.getTags(this::postTags);
        return tagListEvent;
    }

    private void postTags(BaseEvent<List<TagListResp>> tagsBaseEvent) {
        tagListEvent.setValue(tagsBaseEvent);
    }
}
