/*
 * Reverb types, each carrying the int code returned by getValue. Codes are not in declaration
 * order, so ordinal and code differ once the entries pass code 22. Any lookup by number must use
 * getValue, not ordinal.
 */
package com.lordaren.sona.data;

public enum KSKitReverbType {
    Reverb2TypeNone(0),
    Reverb2TypeKtv(1),
    Reverb2TypeMagnetic(2),
    Reverb2TypeStar(3),
    Reverb2TypeEthereal(4),
    Reverb2TypeDistant(5),
    Reverb2TypeDizzy(6),
    Reverb2TypePhonograph(7),
    Reverb2TypeVipReserved(8),
    Reverb2TypeStudio(9),
    Reverb2TypeChurch(10),
    Reverb2TypeHall(11),
    Reverb2TypeRoom(12),
    Reverb2TypeOrigin(13),
    Reverb2TypeDeepmusic(14),
    Reverb2TypeChangjiang(15),
    Reverb2TypeConcert(16),
    Reverb2TypeLivehouse(17),
    Reverb2TypeSubway(18),
    Reverb2TypePark(19),
    Reverb2TypeOnemix(20),
    Reverb2TypeOneMixWithGalaxy(21),
    Reverb2TypeOneMixWithGalaxyConv(22),
    BaseVerbVip(100),
    Reverb2TypeVipM(101),
    /**
     * Code 102 is skipped between Reverb2TypeVipM and Reverb2TypeCustom.
     */
    Reverb2TypeCustom(103),
    /**
     * Codes 23 to 31 are declared after codes 100 to 103, so Reverb2TypeConcertForInToo has code
     * 23 but ordinal 26.
     */
    Reverb2TypeConcertForInToo(23),
    Reverb2TypePsychedelicForInToo(24),
    Reverb2TypeChurchForInToo(25),
    Reverb2TypeSingerForInToo(26),
    Reverb2TypeCDForInToo(27),
    Reverb2TypeOriginForInToo(28),
    Reverb2TypeTelForInToo(29),
    Reverb2TypeCorridorForInToo(30),
    Reverb2TypeSingGodForInToo(31),
    Reverb2TypeVip1ForKaraokeRoom(1001),
    Reverb2TypeVip2ForKaraokeRoom(1002),
    Reverb2TypeVip3ForKaraokeRoom(1003),
    Reverb2TypeVip4ForKaraokeRoom(1004);
    
    private final int value;

    private KSKitReverbType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
