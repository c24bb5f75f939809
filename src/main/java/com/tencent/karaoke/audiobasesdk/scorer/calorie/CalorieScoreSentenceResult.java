/*
 * Mutable Serializable holder for calorie scoring output per sentence: a running total, the latest
 * sentence's score and grade, and arrays of scores and grades for each sentence. Values go in
 * through plain setters and come out through getters. Nothing here checks that the two arrays have
 * the same length or that lastScoredIndex lies within them. toString puts each field on its own
 * line and prints the arrays through Arrays.toString.
 */
package com.tencent.karaoke.audiobasesdk.scorer.calorie;

import java.io.Serializable;
import java.util.Arrays;

public final class CalorieScoreSentenceResult implements Serializable {
    /**
     * Starts at -1 rather than the default 0, so a fresh result does not point at the first
     * sentence.
     */
    private int lastScoredIndex = -1;
    private int calorieTotalScore;
    private int calorieLastScore;
    /**
     * Null until set; the getter returns this same array, so a caller writing into it changes this
     * result.
     */
    private int[] calorieSentenceScores;
    private float calorieLastGrade;
    private float[] calorieSentenceGrades;

    public final int getLastScoredIndex() {
        return this.lastScoredIndex;
    }

    public final void setLastScoredIndex(int lastScoredIndex) {
        this.lastScoredIndex = lastScoredIndex;
    }

    public final int getCalorieTotalScore() {
        return this.calorieTotalScore;
    }

    public final void setCalorieTotalScore(int calorieTotalScore) {
        this.calorieTotalScore = calorieTotalScore;
    }

    public final int getCalorieLastScore() {
        return this.calorieLastScore;
    }

    public final void setCalorieLastScore(int calorieLastScore) {
        this.calorieLastScore = calorieLastScore;
    }

    public final int[] getCalorieSentenceScores() {
        return this.calorieSentenceScores;
    }

    public final void setCalorieSentenceScores(int[] calorieSentenceScores) {
        this.calorieSentenceScores = calorieSentenceScores;
    }

    public final float getCalorieLastGrade() {
        return this.calorieLastGrade;
    }

    public final void setCalorieLastGrade(float calorieLastGrade) {
        this.calorieLastGrade = calorieLastGrade;
    }

    public final float[] getCalorieSentenceGrades() {
        return this.calorieSentenceGrades;
    }

    public final void setCalorieSentenceGrades(float[] calorieSentenceGrades) {
        this.calorieSentenceGrades = calorieSentenceGrades;
    }

    @Override
    public String toString() {
        // A null array prints as the word null, because the conditional yields a null String that
        // concatenation renders that way.
        return "CalorieScoreSentenceResult(lastScoredIndex=" + this.lastScoredIndex + " \n , calorieTotalScore=" + this.calorieTotalScore + " \n , calorieLastScore=" + this.calorieLastScore + " \n , calorieSentenceScores=" + (this.calorieSentenceScores != null ? Arrays.toString(this.calorieSentenceScores) : null) + " \n , calorieLastGrade=" + this.calorieLastGrade + " \n , calorieSentenceGrades=" + (this.calorieSentenceGrades != null ? Arrays.toString(this.calorieSentenceGrades) : null) + ')';
    }
}
