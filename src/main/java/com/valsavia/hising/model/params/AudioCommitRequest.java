/*
 * Request parameters for committing audio to an activity. It holds the file's url and wav_url,
 * plus the wav duration, type and hide flag as strings. It also holds a self price and an
 * is_tidings int.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;
import com.valsavia.hising.model.entity.SelfPriceBean;

public class AudioCommitRequest extends BaseRequest {

    /**
     * file_id : 1
     * activity_id : 1
     * type : audio
     * cover_url : /
     * audio_url : /
     * video_url : /
     */
    public String activity_id;
    public String url;
    public String wav_url;
    public String wav_durations;
    public String type;
    public String is_hide;
    public int is_tidings;//	是否发布到app社区。1-是，2-否。
    public SelfPriceBean self_price;

}
