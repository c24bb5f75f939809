/*
 * Defines the three int gender codes the calorie scorer accepts, used as an annotation to mark int
 * gender parameters and fields, with the same values repeated on a singleton Companion holder.
 */
package com.tencent.karaoke.audiobasesdk.scorer.calorie;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CalorieGenderType {
    int GENDER_TYPE_LESS = 0;
    int GENDER_TYPE_MALE = 1;
    int GENDER_TYPE_FEMALE = 2;

    /**
     * Points at the single Companion instance, so the codes can also be read through an object.
     */
    public static final Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final int GENDER_TYPE_LESS = 0;
        public static final int GENDER_TYPE_MALE = 1;
        public static final int GENDER_TYPE_FEMALE = 2;

        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
