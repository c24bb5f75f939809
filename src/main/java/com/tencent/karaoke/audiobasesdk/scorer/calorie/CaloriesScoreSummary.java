package com.tencent.karaoke.audiobasesdk.scorer.calorie;

import java.util.ArrayList;

/**
 * Mutable record of a whole calorie scoring session, as the native bridge returns it: gender code,
 * total calories, kcals, sentence count, per-sentence details, and pitch and loudness parameters.
 * The list and Param fields start as empty objects rather than null, but their setters accept any
 * value, null included. Every field is read and written through plain getters and setters that do
 * no checking.
 */
public final class CaloriesScoreSummary {
    private int gender;
    private int total_calories;
    /**
     * Starts empty; the getter returns this live list, so callers adding to it change the summary.
     */
    private ArrayList<SentenceDetail> details = new ArrayList<>();
    private float kcals;
    private int stc_count;
    private Param pitch_param = new Param();
    private Param loudness_param = new Param();

    // Carries the annotation of the gender property
    @CalorieGenderType
    public static void getGender$annotations() {
    }

    /**
     * Meant to hold one of the CalorieGenderType codes, but the setter does not check the range.
     */
    public final int getGender() {
        return this.gender;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final int getTotal_calories() {
        return this.total_calories;
    }

    public final void setTotal_calories(int total_calories) {
        this.total_calories = total_calories;
    }

    public final ArrayList<SentenceDetail> getDetails() {
        return this.details;
    }

    public final void setDetails(ArrayList<SentenceDetail> details) {
        this.details = details;
    }

    public final float getKcals() {
        return this.kcals;
    }

    public final void setKcals(float kcals) {
        this.kcals = kcals;
    }

    public final int getStc_count() {
        return this.stc_count;
    }

    public final void setStc_count(int stc_count) {
        this.stc_count = stc_count;
    }

    public final Param getPitch_param() {
        return this.pitch_param;
    }

    public final void setPitch_param(Param pitch_param) {
        this.pitch_param = pitch_param;
    }

    public final Param getLoudness_param() {
        return this.loudness_param;
    }

    public final void setLoudness_param(Param loudness_param) {
        this.loudness_param = loudness_param;
    }
}
