/*
 * Numeric codes for AOCS laws, satellite models, angle types, reference ids and their counters,
 * and DEM models. Each code is a public static long that is not final, so any code can reassign it
 * at run time and every later reader sees the new value.
 */
package DORSAZA;

public class EnumDataHandling {

////////////////// AOCS laws
public static long XDCFI_AOCS_GPM = 0;		/* geocentric pointing */
public static long XDCFI_AOCS_LNP = 1;		/* local normal pointing */
public static long XDCFI_AOCS_YSM = 2;		/* yaw steering */
public static long XDCFI_AOCS_ZDOPPLER = 3;	/* zero Doppler */

////////////////// satellite models
public static long XDCFI_MODEL_GENERIC = 0;
/**
 * Model codes run 0 to 6 without gaps, with GENERIC at 0.
 */
public static long XDCFI_MODEL_ENVISAT = 1;
public static long XDCFI_MODEL_CRYOSAT = 2;
public static long XDCFI_MODEL_ADM = 3;
public static long XDCFI_MODEL_SENTINEL1 = 4;
public static long XDCFI_MODEL_SENTINEL2 = 5;
public static long XDCFI_MODEL_GEO = 6;

////////////////// angle types
public static long XDCFI_ANGLE_TYPE_TRUE_LAT_TOD = 0;
public static long XDCFI_ANGLE_TYPE_MEAN_LAT_TOD = 1;

////////////////// reference ids
public static long XDCFI_NO_REF = 0;
/**
 * Reference ids run 0 to 10, and NO_REF, 0, means no reference.
 */
public static long XDCFI_STD_REF = 1;
public static long XDCFI_USER_REF = 2;
public static long XDCFI_PRED_REF = 3;
public static long XDCFI_US76_REF = 4;
public static long XDCFI_TROPIC_REF = 5;
public static long XDCFI_MID_SUM_REF = 6;
public static long XDCFI_MID_WIN_REF = 7;
public static long XDCFI_SUBAR_SUM_REF = 8;
public static long XDCFI_SUBAR_WIN_REF = 9;
public static long XDCFI_LUT_REF = 10;

////////////////// reference counters
public static long XDCFI_STD_REF_N = 0;
/**
 * Each counter is its reference id minus one: USER_REF 2 gives USER_REF_N 1. NO_REF has no
 * counter, so the counters 0 to 9 match ids 1 to 10.
 */
public static long XDCFI_USER_REF_N = 1;
public static long XDCFI_PRED_REF_N = 2;
public static long XDCFI_US76_REF_N = 3;
public static long XDCFI_TROPIC_REF_N = 4;
public static long XDCFI_MID_SUM_REF_N = 5;
public static long XDCFI_MID_WIN_REF_N = 6;
public static long XDCFI_SUBAR_SUM_REF_N = 7;
public static long XDCFI_SUBAR_WIN_REF_N = 8;
public static long XDCFI_LUT_REF_N = 9;

////////////////// DEM models
public static long XDCFI_DEM_ACE_MODEL = 0;

}
