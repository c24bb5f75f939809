/*
 * Read-only contract a candle data set adds on top of the line data set. It covers shadow width
 * and color, bar spacing, colors and paint styles for each candle direction, and two display
 * toggles.
 */
package unnamed;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface CandleDataSetInterface extends LineDataSetInterface<CandleEntry> {

    float getShadowWidth();

    float getBarSpace();

    int getShadowColor();

    int getNeutralColor();

    int getIncreasingColor();

    int getDecreasingColor();

    Paint.Style getDecreasingPaintStyle();

    Paint.Style getIncreasingPaintStyle();

    boolean getShowCandleBar();

    boolean getShadowColorSameAsCandle();
}
