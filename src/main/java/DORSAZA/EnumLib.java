/*
 * Numeric codes for satellite ids, derivative flags, time references and mode flags. Each one is a
 * public static long that is not final, so any code can reassign it and every later reader sees
 * the change.
 */
package DORSAZA;

public class EnumLib {

/*************  Satellite ids (0: no satellite) */
public static long XLCFI_SAT_DEFAULT = 1;
/**
 * The ids continue one by one from DEFAULT at 1 up to MTG at 40, with no gaps and no repeated
 * value.
 */
public static long XLCFI_SAT_DEFAULT1 = 2;
public static long XLCFI_SAT_DEFAULT2 = 3;
public static long XLCFI_SAT_DEFAULT3 = 4;
public static long XLCFI_SAT_DEFAULT4 = 5;
public static long XLCFI_SAT_DEFAULT5 = 6;
public static long XLCFI_SAT_DEFAULT6 = 7;
public static long XLCFI_SAT_DEFAULT7 = 8;
public static long XLCFI_SAT_DEFAULT8 = 9;
public static long XLCFI_SAT_DEFAULT9 = 10;
public static long XLCFI_SAT_ERS1 = 11;
public static long XLCFI_SAT_ERS2 = 12;
public static long XLCFI_SAT_ENVISAT = 13;
public static long XLCFI_SAT_METOP1 = 14;
public static long XLCFI_SAT_METOP2 = 15;
public static long XLCFI_SAT_METOP3 = 16;
public static long XLCFI_SAT_CRYOSAT = 17;
public static long XLCFI_SAT_ADM = 18;
public static long XLCFI_SAT_GOCE = 19;
public static long XLCFI_SAT_SMOS = 20;
public static long XLCFI_SAT_TERRASAR = 21;
public static long XLCFI_SAT_EARTHCARE = 22;
public static long XLCFI_SAT_SWARM_A = 23;
public static long XLCFI_SAT_SWARM_B = 24;
public static long XLCFI_SAT_SWARM_C = 25;
public static long XLCFI_SAT_SENTINEL_1A = 26;
public static long XLCFI_SAT_SENTINEL_1B = 27;
public static long XLCFI_SAT_SENTINEL_2 = 28;
public static long XLCFI_SAT_SENTINEL_3 = 29;
public static long XLCFI_SAT_SEOSAT = 30;
public static long XLCFI_SAT_SENTINEL_1C = 31;
public static long XLCFI_SAT_SENTINEL_2A = 32;
public static long XLCFI_SAT_SENTINEL_2B = 33;
public static long XLCFI_SAT_SENTINEL_2C = 34;
public static long XLCFI_SAT_SENTINEL_3A = 35;
public static long XLCFI_SAT_SENTINEL_3B = 36;
public static long XLCFI_SAT_SENTINEL_3C = 37;
/**
 * GENERIC and GENERIC_GEO take the adjacent values 38 and 39.
 */
public static long XLCFI_SAT_GENERIC = 38;
public static long XLCFI_SAT_GENERIC_GEO = 39;
public static long XLCFI_SAT_MTG = 40;

/*************  derivative flags */
public static long XLCFI_NO_DER = 0;		/* no derivative */
/**
 * The three flags take the values 0, 1 and 2 in order of the derivative they name.
 */
public static long XLCFI_DER_1ST = 1;		/* first derivative */
public static long XLCFI_DER_2ND = 2;		/* second derivative */

/*************  time references */
public static long XLCFI_TIME_UNDEF = -1;
/**
 * UNDEF is -1, below every defined reference, so the defined time references take the values 0 to
 * 3.
 */
public static long XLCFI_TIME_TAI = 0;
public static long XLCFI_TIME_UTC = 1;
public static long XLCFI_TIME_UT1 = 2;
public static long XLCFI_TIME_GPS = 3;

/*************  mode flags */
public static long XLCFI_MODE_FLAG_LOCATION = 0;
/**
 * DIRECTION is 1 and LOCATION is 0; there is no third mode.
 */
public static long XLCFI_MODE_FLAG_DIRECTION = 1;

}
