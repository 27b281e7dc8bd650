/*
 * Holds fifty ad settings as public static text fields so that any screen can read them without a
 * database or a context. They start null and last for the whole process. SplashActivityTest shows
 * that a start copies the row already stored in adview into them. An answer fetched during one
 * start therefore reaches these fields only on the next start.
 */
package shared.module.app.base.core.helpers;

/**
 * The ad settings that SplashActivity copies from table adview, one field per column.
 */
public class AdConfig {

    /**
     * Field columnN takes table column columnN for the same N, from 0 to 49, which matches
     * DatabaseHelper.COLUMN_COUNT; tests reset these fields by assigning null directly.
     */
    public static String column0;
    public static String column1;
    public static String column2;
    public static String column3;
    public static String column4;
    public static String column5;
    public static String column6;
    public static String column7;
    public static String column8;
    public static String column9;
    public static String column10;
    public static String column11;
    public static String column12;
    public static String column13;
    public static String column14;
    public static String column15;
    public static String column16;
    public static String column17;
    public static String column18;
    public static String column19;
    public static String column20;
    public static String column21;
    public static String column22;
    public static String column23;
    public static String column24;
    public static String column25;
    public static String column26;
    public static String column27;
    public static String column28;
    public static String column29;
    public static String column30;
    public static String column31;
    public static String column32;
    public static String column33;
    public static String column34;
    public static String column35;
    public static String column36;
    public static String column37;
    public static String column38;
    public static String column39;
    public static String column40;
    public static String column41;
    public static String column42;
    public static String column43;
    public static String column44;
    public static String column45;
    public static String column46;
    public static String column47;
    public static String column48;
    public static String column49;
}
