package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lordaren.sona.data.KSKitReverbType;
import com.valsavia.hising.model.entity.MixingData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Date and duration texts. The backend sends times as "yyyy-MM-dd HH:mm:ss" in local time.
 */
public class TimeUtils {
    public static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses text with pattern (the server pattern when pattern is empty); null when text is
     * empty or does not match.
     */
    public static Date parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? SERVER_PATTERN : pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * date in pattern, e.g. "MM/dd"; "" for a null date.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * How long ago date was, as lists show it: "刚刚", "5分钟前", "3小时前", "昨天", then "MM-dd"
     * within this year and "yyyy-MM-dd" before; "" for a null date.
     */
    public static String formatFriendlyTime(Context context, Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return formatDate(date, "MM-dd");
        }
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * A play time in milliseconds as "mm:ss" (minutes go past 59 for long audio); negative
     * values give "00:00".
     */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * A play time in seconds as "mm:ss".
     */
    public static String formatSeconds(long seconds) {
        return formatDuration(seconds * 1000);
    }

    /**
     * The current local time in the server pattern, for tracking and request fields.
     */
    public static String getCurrentTime() {
        return formatDate(new Date(), SERVER_PATTERN);
    }

    /**
     * A new unique id for one upload request.
     */
    public static String generateRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The reverb presets offered in the mixing panel; the first, the untouched voice, is selected.
     */
    public static List<MixingData> getMixingList() {
        List<MixingData> list = new ArrayList<>();
        list.add(new MixingData("原声", KSKitReverbType.Reverb2TypeNone));
        list.add(new MixingData("KTV", KSKitReverbType.Reverb2TypeKtv));
        list.add(new MixingData("磁性", KSKitReverbType.Reverb2TypeMagnetic));
        list.add(new MixingData("明星", KSKitReverbType.Reverb2TypeStar));
        list.add(new MixingData("空灵", KSKitReverbType.Reverb2TypeEthereal));
        list.add(new MixingData("悠远", KSKitReverbType.Reverb2TypeDistant));
        list.add(new MixingData("迷幻", KSKitReverbType.Reverb2TypeDizzy));
        list.add(new MixingData("老唱片", KSKitReverbType.Reverb2TypePhonograph));
        list.get(0).isSelect = true;
        return list;
    }
}
