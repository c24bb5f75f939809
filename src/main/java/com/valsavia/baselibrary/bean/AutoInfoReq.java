/*
 * Request body built up step by step. Callers set nick_name and works directly, and append
 * platforms, images and tag ids through the add methods. Each add method creates its list, or the
 * audio info object, on first use, so a field that is never touched stays null.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class AutoInfoReq extends BaseRequest {
    public String nick_name;
    public List<String> platform;
    public String works;
    public List<String> img;
    public List<Integer> tags;
    public AudioInfoBean audio_info;

    /**
     * Creates the list lazily, so a request that gets no platforms leaves the field null rather
     * than holding an empty list.
     */
    public void addPlatForm(String platform) {
        if (this.platform == null) {
            this.platform = new ArrayList<>();
        }
        this.platform.add(platform);
    }

    public void addImage(String path) {
        if (this.img == null) {
            this.img = new ArrayList<>();
        }
        this.img.add(path);
    }

    public void addTags(int tag) {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.add(tag);
    }

    /**
     * Local and online audio paths share one AudioInfoBean, so setting one keeps the other if it
     * is already set.
     */
    public void addLocalUrl(String localPath) {
        if (audio_info == null) {
            audio_info = new AudioInfoBean();
        }
        audio_info.local = localPath;

    }

    public void addOnlineUrl(String onlinePath) {
        if (audio_info == null) {
            audio_info = new AudioInfoBean();
        }
        audio_info.online = onlinePath;
    }

    public static class AudioInfoBean {

        public String local;
        public String online;

    }

    /**
     * audio_info prints with the default Object toString, since AudioInfoBean does not override
     * it.
     */
    @Override
    public String toString() {
        return "AutoInfoReq{" +
                "nick_name='" + nick_name + '\'' +
                ", platform=" + platform +
                ", works='" + works + '\'' +
                ", img=" + img +
                ", tags=" + tags +
                ", audio_info=" + audio_info +
                '}';
    }
}
