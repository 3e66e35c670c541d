/*
 * Enumerates background categories, each with a numeric type, a name string and two flags read
 * through isIsad and isOnline. Both flags stay false when the two-argument constructor is used.
 * Lookups go either by position in a fixed display order (getBgRes) or by numeric type
 * (getBgResType).
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.extra;

/**
 * 背景素材的类型定义
 */
public enum BgResType {
    Collage(-2, "collage"),
    home(-1, "home"),
    COLOR(0, "name"),

    HALLOWEEN(1, "halloween", false,true),
    AUTUMN(2, "autumn", false,true),
    RIPPLE(3, "ripple", false,true),
    MOUTH(4, "mouth"),
    LOVERED(5, "lovered"),
    LOVEGREEN(6, "lovegreen",false,true),
    EMOJI(7, "emoji",false,true),
    VALENTINE(8, "valentine"),
    TRIANGLE(9,"triangle",false,true),
    KIMO(10, "kimo",false,true),
    LOVELY(11, "lovely"),
    CARTOON(12, "cartoon",false,true),
    OTHER(13, "other"),
    IMAGE(14,"image"),
    DESSERT(15,"dessert",true,true),
    MAKEUP(16,"makeups",false,true),
    YELLOW(17,"yellow",false,true),

    GOLDEN(18, "golden"),
    XMAS(19,"xmas",true,true),
    LIGHT(20, "light"),
    SCRUB(21, "scrub"),
    DARK(22, "dark"),
    ;

    private int type;
    private String name;
    private boolean isad = false;
    private boolean online = false;


    BgResType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    BgResType(int type, String name, boolean isad, boolean online) {
        this.type = type;
        this.name = name;
        this.isad = isad;
        this.online = online;
    }

    /**
     * Built on the first getBgRes call and holds 22 categories; Collage, home and IMAGE are left
     * out, so getBgRes never returns them.
     */
    private static BgResType[] orderlist;

    public static BgResType getBgRes(int index) {
        if (orderlist == null) {
            orderlist = new BgResType[]{COLOR, VALENTINE, SCRUB, DARK, LIGHT, GOLDEN, LOVERED ,MOUTH, LOVELY, OTHER, MAKEUP, RIPPLE, CARTOON, XMAS, HALLOWEEN, LOVEGREEN, YELLOW, DESSERT, AUTUMN, EMOJI, TRIANGLE, KIMO};
        }
        // Valid indices are 0 to 21, so index 2 gives SCRUB, and any index outside that range
        // throws ArrayIndexOutOfBoundsException.
        return orderlist[index];
    }

    public static BgResType getBgResType(int type) {
        for (BgResType bgType : values()) {
            if (bgType.getType() == type) {
                return bgType;
            }
        }
        // Unknown types fall back to COLOR rather than null, so getBgResType(99) returns COLOR.
        return COLOR;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isIsad() {
        return isad;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Enum constants are single shared instances, so changing online here changes it for every
     * user of that constant for the rest of the process.
     */
    public void setOnline(boolean online) {
        this.online = online;
    }
}
