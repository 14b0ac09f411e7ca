package DORSAZA;

public class EnumPointing {
	
public static long	XOCFI_NUM_CHECK_PARAMS	=	6;

////////////////// software concepts
public static long XPCFI_AOCS_GPM = EnumDataHandling.XDCFI_AOCS_GPM;
public static long XPCFI_AOCS_LNP = EnumDataHandling.XDCFI_AOCS_LNP;
public static long XPCFI_AOCS_YSM = EnumDataHandling.XDCFI_AOCS_YSM;
public static long XPCFI_AOCS_ZDOPPLER = EnumDataHandling.XDCFI_AOCS_ZDOPPLER;

public static long XPCFI_MODEL_GENERIC = EnumDataHandling.XDCFI_MODEL_GENERIC;
public static long XPCFI_MODEL_ENVISAT = EnumDataHandling.XDCFI_MODEL_ENVISAT;
public static long XPCFI_MODEL_CRYOSAT = EnumDataHandling.XDCFI_MODEL_CRYOSAT;
public static long XPCFI_MODEL_ADM = EnumDataHandling.XDCFI_MODEL_ADM;
public static long XPCFI_MODEL_SENTINEL1 = EnumDataHandling.XDCFI_MODEL_SENTINEL1;
public static long XPCFI_MODEL_SENTINEL2 = EnumDataHandling.XDCFI_MODEL_SENTINEL2;
public static long XPCFI_MODEL_GEO = EnumDataHandling.XDCFI_MODEL_GEO;

public static long XPCFI_ANGLE_TYPE_TRUE_LAT_TOD = EnumDataHandling.XDCFI_ANGLE_TYPE_TRUE_LAT_TOD;
public static long XPCFI_ANGLE_TYPE_MEAN_LAT_TOD = EnumDataHandling.XDCFI_ANGLE_TYPE_MEAN_LAT_TOD;

///////////////// task id

public static long XPCFI_SEL_FILE = 0;		/* Last values read are in the reference file */
public static long XPCFI_SEL_TIME = 1;		/* Initialize at specified timereference */
public static long XPCFI_SEL_ORBIT = 2;		/* Initialize at mean or true ascending node  */
public static long XPCFI_SEL_DEFAULT	=	3;

public static long XPCFI_SAT_NOMINAL_ATT_INIT_MODE = 0;
public static long XPCFI_SAT_NOMINAL_ATT_INIT_MODEL_MODE = 1;
public static long XPCFI_SAT_NOMINAL_ATT_INIT_HARMONIC_MODE = 2;
public static long XPCFI_SAT_NOMINAL_ATT_INIT_FILE_MODE = 3;

public static long XPCFI_SAT_ATT_ANGLE_INIT_MODE = 0;
public static long XPCFI_SAT_ATT_MATRIX_INIT_MODE = 1;
public static long XPCFI_SAT_ATT_INIT_HARMONIC_MODE = 2;
public static long XPCFI_SAT_ATT_INIT_FILE_MODE = 3;

public static long XPCFI_INSTR_ATT_ANGLE_INIT_MODE = 0;
public static long XPCFI_INSTR_ATT_MATRIX_INIT_MODE = 1;
public static long XPCFI_INSTR_ATT_INIT_HARMONIC_MODE = 2;
public static long XPCFI_INSTR_ATT_INIT_FILE_MODE = 3;

public static long XPCFI_ATTITUDE_INIT_NO_DATA_MODE = 0;
public static long XPCFI_ATTITUDE_COMPUTE_MODE = 1;
public static long XPCFI_ATTITUDE_USER_SET_MODE = 2;

public static long XPCFI_ATTITUDE_GENERIC_FILE_MODEL = 0;
public static long XPCFI_ATTITUDE_STAR_TRACKER_FILE_MODEL = 1;
public static long XPCFI_ATTITUDE_QUATERNION_NO_FILE_MODEL = 2;
/////////////// frame model id

public static long XPCFI_BM2000 = 1;		/* Basis to J2000 standard */
public static long XPCFI_HM2000 = 2;		/* Pseudo J2000 basis from J2000.0 with constant harmonic corrections from dP,dQ, dEpsilon */
public static long XPCFI_GM2000 = 3;		/* Pseudo J2000 from BM2000 with IAU 2000 Precession+v.a. nutation */
public static long XPCFI_MOD = 4;		/* Basis directly to Mean of Date of ref time, IAU J2000->Meandate */
public static long XPCFI_TOD = 5;		/* Basis directly to True of Date of ref time, IAU J2000-> true date */
public static long XPCFI_PEF = 6;		/* Basis to Pseudo Earth Fixed of Date of ref time */
public static long XPCFI_EF = 7;		/* Basis to Earth Fixed, based on IAU polar parameters and EOP parameters */
public static long XPCFI_BM1950 = 8;		/* BM2000 basis on 1950.0 ref frame (GAC support, real B1950 numbers) */
public static long XPCFI_GALACTIC = 9;		/* Galactic Frame */

public static long XPCFI_NONE_ATTITUDE = -1L;		/* used in case of having only geometry information */
/////////////////  logos id /////////////////
public static long XPCFI_SAT_ORBITAL_REF = 0;
public static long XPCFI_SAT_NOMINAL_ATT = 1;
public static long XPCFI_SAT_ATT = 2;
public static long XPCFI_INSTR_ATT = 3;
////////////////// Frame Flag Masks ////////////////////

public static long XPCFI_FRAME_FLAG_EXT = 0;
public static long XPCFI_FRAME_FLAG_SAT = 1;
//////////////////interpolation frame flag/////////////////

public static long XPCFI_NO_INTER = 0;
public static long XPCFI_INTER_1ST = 1;
public static long XPCFI_INTER_2ND = 2;
//////////////////////source id

public static long XPCFI_SOURCE_STAR = 0;
public static long XPCFI_SOURCE_SUN = 1;
public static long XPCFI_SOURCE_MOON = 2;
public static long XPCFI_SOURCE_GENERIC = 3;
///////////////////////user target type

public static long XPCFI_USER_TARGET_TYPE = 0;	/* tag that defines a user target type */
public static long XPCFI_LOS_TARGET_TYPE = 1;	/* tag that defines an intersection between LOS and DEM target type */
public static long XPCFI_DEM_TARGET_TYPE = 2;	/* tag that defines a DEM target type */

///////////////////// body axis //////////////////////
public static long XPCFI_X_AXIS = 0;
public static long XPCFI_NEG_X_AXIS = 1;
public static long XPCFI_Y_AXIS = 2;
public static long XPCFI_NEG_Y_AXIS = 3;
public static long XPCFI_Z_AXIS = 4;
public static long XPCFI_NEG_Z_AXIS = 5;
////////////////////// reference vector ids //////////////////////////
public static long XPCFI_SUN_VEC = 0;		/* Inertial sun vector to sun position at observation time */
public static long XPCFI_MOON_VEC = 1;		/* Inertial moon vector */
public static long XPCFI_EARTH_VEC = 2;		/* Inertial dir to center of Earth as seen by satellite */
public static long XPCFI_NADIR_VEC = 3;		/* Inertial Nadir dir to surface of earth as seen by satellite */
public static long XPCFI_INERTIAL_VEL_VEC = 4;	/* Inertial velocity vector of the satellite */
public static long XPCFI_EF_VEL_VEC = 5;	/* Earth fixed velocity vector of the satellite */
public static long XPCFI_INERTIAL_TARGET_VEC = 6;	/* Inertial target geodetic position vector */
public static long XPCFI_EF_TARGET_VEC = 7;	/* Earth fixed target geodetic position vector */
public static long XPCFI_SC_EF_VEL_VEC = 8; /* Earth fixed velocity vector of the satellite that includes Zdoppler contribution */
public static long XPCFI_ORBIT_POLE = 9;			/* Ascending node fixed vector (circular orbits) */
public static long XPCFI_INERTIAL_POS_VEC_CORRECTED = 10;		/* Inertial position vector adding velocity of light correction and Zdoppler shift correction  */
public static long XPCFI_INERTIAL_VEL_VEC_ROTATED = 11; /* Inertial velocity vector of the satellite adding velocity of light correction and Zdoppler shift correction*/
public static long XPCFI_EF_NORTH = 12; 		/* Inertial vector pointing towards north with y coordinates zeroed */
public static long XPCFI_EF_SOUTH = 13; 		/* Inertial vector pointing towards south with y coordinates zeroed */

////////////////////// reference function ids //////////////
public static long XPCFI_NO_REF_INIT = EnumDataHandling.XDCFI_NO_REF;		/* None of the default init references is used, ref values are expected as in parameter */
public static long XPCFI_STD_INIT = EnumDataHandling.XDCFI_STD_REF;		/* Default standard reference value is used */
public static long XPCFI_USER_INIT = EnumDataHandling.XDCFI_USER_REF;		/* The values passed by user at initialization time are used as references */
public static long XPCFI_PRED_INIT = EnumDataHandling.XDCFI_PRED_REF;		/* Predictor will correct with its internal default init value */

public static long XPCFI_STD_INIT_N = EnumDataHandling.XDCFI_STD_REF_N;		/* Default standard reference counter */
public static long XPCFI_USER_INIT_N = EnumDataHandling.XDCFI_USER_REF_N;	/* User reference counter, number of monitor init calls */
public static long XPCFI_PRED_INIT_N = EnumDataHandling.XDCFI_PRED_REF_N;	/* Predictor reference counter, number of calls to pred init */


public static long XPCFI_US76_INIT = EnumDataHandling.XDCFI_US76_REF;		/* reference value as defined for US76 are used */
public static long XPCFI_TROPIC_INIT = EnumDataHandling.XDCFI_TROPIC_REF;	/* reference value defined in IERS conventions for tropic seasons */
public static long XPCFI_MID_SUM_INIT = EnumDataHandling.XDCFI_MID_SUM_REF;	/* reference value defined in IERS conventions for mid lat summer */
public static long XPCFI_MID_WIN_INIT = EnumDataHandling.XDCFI_MID_WIN_REF;	/* reference value defined in IERS conventions for mid lat winter */
public static long XPCFI_SUBAR_SUM_INIT = EnumDataHandling.XDCFI_SUBAR_SUM_REF;	/* reference value defined in IERS conventions for sub-arctic summer */
public static long XPCFI_SUBAR_WIN_INIT = EnumDataHandling.XDCFI_SUBAR_WIN_REF;	/* reference value defined in IERS conventions for sub-arctic winter */
public static long XPCFI_LUT_INIT = EnumDataHandling.XDCFI_LUT_REF;	/* reference value defined in IERS conventions (used by differential tropospheric model) */

public static long XPCFI_US76_INIT_N = EnumDataHandling.XDCFI_US76_REF_N;		/* marker for use of us76 refs */
public static long XPCFI_TROPIC_INIT_N = EnumDataHandling.XDCFI_TROPIC_REF_N;	/* marker for use of tropical refs */
public static long XPCFI_MID_SUM_INIT_N = EnumDataHandling.XDCFI_MID_SUM_REF_N;	/* marker for use of mid latitude summer refs */
public static long XPCFI_MID_WIN_INIT_N = EnumDataHandling.XDCFI_MID_WIN_REF_N;	/* marker for use of mid latitude winter refs */
public static long XPCFI_SUBAR_SUM_INIT_N = EnumDataHandling.XDCFI_SUBAR_SUM_REF_N;	/* marker for use of sub-artic summer refs */
public static long XPCFI_SUBAR_WIN_INIT_N = EnumDataHandling.XDCFI_SUBAR_WIN_REF_N;	/* marker for use of sub-artic winter refs */
public static long XPCFI_LUT_INIT_N = EnumDataHandling.XDCFI_LUT_REF_N;	/* marker for use of refs from IERS conventions (used by differential tropospheric model) */


public static long XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_GT = 0x001;
public static long XPCFI_TARG_EXTRA_AUX_RAD_CUR = 0x002;
public static long XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_GT_D = 0x004;
public static long XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_GT_2D = 0x008;
public static long XPCFI_TARG_EXTRA_AUX_RAD_CUR_D = 0x010;
public static long XPCFI_TARG_EXTRA_AUX_RAD_CUR_2D = 0x020;
public static long XPCFI_TARG_EXTRA_AUX_TARGET_NADIR_VEL = 0x040;
public static long XPCFI_TARG_EXTRA_AUX_MLST = 0x080;
public static long XPCFI_TARG_EXTRA_AUX_TLST = 0x100;
public static long XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_SAT_NAD = 0x200;
public static long XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_SAT_NAD_D = 0x400;
public static long XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_SAT_NAD_2D = 0x800;
public static long XPCFI_TARG_EXTRA_AUX_LOOK_DIR = 0x1000;
public static long XPCFI_TARG_EXTRA_AUX_DIST_SSP_MIN_DIST_GT = 0x2000;
public static long XPCFI_TARG_EXTRA_AUX_DIST_SSP_MIN_DIST_GT_D = 0x4000;
public static long XPCFI_TARG_EXTRA_AUX_DIST_SSP_MIN_DIST_GT_2D = 0x8000;

public static long XPCFI_TARG_EXTRA_AUX_ALL = ( 
		XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_GT | 
		XPCFI_TARG_EXTRA_AUX_RAD_CUR|
		XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_GT_D |
		XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_GT_2D | 
		XPCFI_TARG_EXTRA_AUX_RAD_CUR_D| 
		XPCFI_TARG_EXTRA_AUX_RAD_CUR_2D|
		XPCFI_TARG_EXTRA_AUX_TARGET_NADIR_VEL|
		XPCFI_TARG_EXTRA_AUX_MLST|
		XPCFI_TARG_EXTRA_AUX_TLST|
		XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_SAT_NAD|
		XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_SAT_NAD_D|
		XPCFI_TARG_EXTRA_AUX_DIST_NAD_TARG_SAT_NAD_2D|
		XPCFI_TARG_EXTRA_AUX_LOOK_DIR|
		XPCFI_TARG_EXTRA_AUX_DIST_SSP_MIN_DIST_GT|
		XPCFI_TARG_EXTRA_AUX_DIST_SSP_MIN_DIST_GT_D|  
		XPCFI_TARG_EXTRA_AUX_DIST_SSP_MIN_DIST_GT_2D 
);


public static long XPCFI_TARG_EXTRA_MAIN_GEO = 0x001;
public static long XPCFI_TARG_EXTRA_MAIN_GEO_D = 0x002;
public static long XPCFI_TARG_EXTRA_MAIN_GEO_2D = 0x004;
public static long XPCFI_TARG_EXTRA_MAIN_TARG2SAT_TOP = 0x008;
public static long XPCFI_TARG_EXTRA_MAIN_TARG2SAT_TOP_D = 0x010;
public static long XPCFI_TARG_EXTRA_MAIN_TARG2SAT_TOP_2D = 0x020;
public static long XPCFI_TARG_EXTRA_MAIN_SAT2TARG_TOP = 0x040;
public static long XPCFI_TARG_EXTRA_MAIN_SAT2TARG_TOP_D = 0x080;
public static long XPCFI_TARG_EXTRA_MAIN_SAT2TARG_TOP_2D = 0x100;
public static long XPCFI_TARG_EXTRA_MAIN_SAT2TARG_ATTITUDE = 0x200;
public static long XPCFI_TARG_EXTRA_MAIN_SAT2TARG_ATTITUDE_D = 0x400;
public static long XPCFI_TARG_EXTRA_MAIN_SAT2TARG_ATTITUDE_2D = 0x800;
public static long XPCFI_TARG_EXTRA_MAIN_TARG2SAT_ATTITUDE = 0x1000;
public static long XPCFI_TARG_EXTRA_MAIN_TARG2SAT_ATTITUDE_D = 0x2000;
public static long XPCFI_TARG_EXTRA_MAIN_TARG2SAT_ATTITUDE_2D = 0x4000;
public static long XPCFI_TARG_EXTRA_MAIN_ALL = (
		XPCFI_TARG_EXTRA_MAIN_GEO |
		XPCFI_TARG_EXTRA_MAIN_GEO_D |
		XPCFI_TARG_EXTRA_MAIN_GEO_2D |
		XPCFI_TARG_EXTRA_MAIN_TARG2SAT_TOP |
		XPCFI_TARG_EXTRA_MAIN_TARG2SAT_TOP_D |
		XPCFI_TARG_EXTRA_MAIN_TARG2SAT_TOP_2D |
		XPCFI_TARG_EXTRA_MAIN_SAT2TARG_TOP |
		XPCFI_TARG_EXTRA_MAIN_SAT2TARG_TOP_D |
		XPCFI_TARG_EXTRA_MAIN_SAT2TARG_TOP_2D |
		XPCFI_TARG_EXTRA_MAIN_SAT2TARG_ATTITUDE |
		XPCFI_TARG_EXTRA_MAIN_SAT2TARG_ATTITUDE_D |
		XPCFI_TARG_EXTRA_MAIN_SAT2TARG_ATTITUDE_2D |
		XPCFI_TARG_EXTRA_MAIN_TARG2SAT_ATTITUDE |
		XPCFI_TARG_EXTRA_MAIN_TARG2SAT_ATTITUDE_D |
		XPCFI_TARG_EXTRA_MAIN_TARG2SAT_ATTITUDE_2D
);
/*************  Satellite ids */
public static long XPCFI_SAT_DEFAULT = EnumLib.XLCFI_SAT_DEFAULT;
public static long XPCFI_SAT_DEFAULT1 = EnumLib.XLCFI_SAT_DEFAULT1;
public static long XPCFI_SAT_DEFAULT2 = EnumLib.XLCFI_SAT_DEFAULT2;
public static long XPCFI_SAT_DEFAULT3 = EnumLib.XLCFI_SAT_DEFAULT3;
public static long XPCFI_SAT_DEFAULT4 = EnumLib.XLCFI_SAT_DEFAULT4;
public static long XPCFI_SAT_DEFAULT5 = EnumLib.XLCFI_SAT_DEFAULT5;
public static long XPCFI_SAT_DEFAULT6 = EnumLib.XLCFI_SAT_DEFAULT6;
public static long XPCFI_SAT_DEFAULT7 = EnumLib.XLCFI_SAT_DEFAULT7;
public static long XPCFI_SAT_DEFAULT8 = EnumLib.XLCFI_SAT_DEFAULT8;
public static long XPCFI_SAT_DEFAULT9 = EnumLib.XLCFI_SAT_DEFAULT9;
public static long XPCFI_SAT_ERS1 = EnumLib.XLCFI_SAT_ERS1;
public static long XPCFI_SAT_ERS2 = EnumLib.XLCFI_SAT_ERS2;
public static long XPCFI_SAT_ENVISAT = EnumLib.XLCFI_SAT_ENVISAT;
public static long XPCFI_SAT_METOP1 = EnumLib.XLCFI_SAT_METOP1;
public static long XPCFI_SAT_METOP2 = EnumLib.XLCFI_SAT_METOP2;
public static long XPCFI_SAT_METOP3 = EnumLib.XLCFI_SAT_METOP3;
public static long XPCFI_SAT_CRYOSAT = EnumLib.XLCFI_SAT_CRYOSAT;
public static long XPCFI_SAT_ADM = EnumLib.XLCFI_SAT_ADM;
public static long XPCFI_SAT_GOCE = EnumLib.XLCFI_SAT_GOCE;
public static long XPCFI_SAT_SMOS = EnumLib.XLCFI_SAT_SMOS;
public static long XPCFI_SAT_TERRASAR = EnumLib.XLCFI_SAT_TERRASAR;
public static long XPCFI_SAT_EARTHCARE = EnumLib.XLCFI_SAT_EARTHCARE;
public static long XPCFI_SAT_SWARM_A = EnumLib.XLCFI_SAT_SWARM_A;
public static long XPCFI_SAT_SWARM_B = EnumLib.XLCFI_SAT_SWARM_B;
public static long XPCFI_SAT_SWARM_C = EnumLib.XLCFI_SAT_SWARM_C;
public static long XPCFI_SAT_SENTINEL_1A = EnumLib.XLCFI_SAT_SENTINEL_1A;
public static long XPCFI_SAT_SENTINEL_1B = EnumLib.XLCFI_SAT_SENTINEL_1B;
public static long XPCFI_SAT_SENTINEL_2 = EnumLib.XLCFI_SAT_SENTINEL_2;
public static long XPCFI_SAT_SENTINEL_3 = EnumLib.XLCFI_SAT_SENTINEL_3;
public static long XPCFI_SAT_SEOSAT = EnumLib.XLCFI_SAT_SEOSAT;
public static long XPCFI_SAT_SENTINEL_1C = EnumLib.XLCFI_SAT_SENTINEL_1C;
public static long XPCFI_SAT_SENTINEL_2A = EnumLib.XLCFI_SAT_SENTINEL_2A;
public static long XPCFI_SAT_SENTINEL_2B = EnumLib.XLCFI_SAT_SENTINEL_2B;
public static long XPCFI_SAT_SENTINEL_2C = EnumLib.XLCFI_SAT_SENTINEL_2C;
public static long XPCFI_SAT_SENTINEL_3A = EnumLib.XLCFI_SAT_SENTINEL_3A;
public static long XPCFI_SAT_SENTINEL_3B = EnumLib.XLCFI_SAT_SENTINEL_3B;
public static long XPCFI_SAT_SENTINEL_3C = EnumLib.XLCFI_SAT_SENTINEL_3C;
public static long XPCFI_SAT_GENERIC = EnumLib.XLCFI_SAT_GENERIC;
public static long XPCFI_SAT_GENERIC_GEO = EnumLib.XLCFI_SAT_GENERIC_GEO;
public static long XPCFI_SAT_MTG = EnumLib.XLCFI_SAT_MTG;

public static long XPCFI_NO_DER = EnumLib.XLCFI_NO_DER;		/* no derivative */
public static long XPCFI_DER_1ST = EnumLib.XLCFI_DER_1ST;	/* first derivative */
public static long XPCFI_DER_2ND = EnumLib.XLCFI_DER_2ND;	/* second derivative */

public static long XPCFI_TIME_UNDEF = EnumLib.XLCFI_TIME_UNDEF;	/* Undefined time scale */
public static long XPCFI_TIME_TAI = EnumLib.XLCFI_TIME_TAI;		/* International Atomic Time, given as UT */
public static long XPCFI_TIME_UTC = EnumLib.XLCFI_TIME_UTC;		/* Coordinate Universal Time, given as UT */
public static long XPCFI_TIME_UT1 = EnumLib.XLCFI_TIME_UT1;		/* Universal Time 1 (mean solar time), given as UT1 */
public static long XPCFI_TIME_GPS = EnumLib.XLCFI_TIME_GPS;		/* Global Positioning System time, given as UT */

public static long XPCFI_MODE_FLAG_LOCATION = EnumLib.XLCFI_MODE_FLAG_LOCATION;
public static long XPCFI_MODE_FLAG_DIRECTION = EnumLib.XLCFI_MODE_FLAG_DIRECTION;

public static long XPCFI_DEM_ACE_MODEL = EnumDataHandling.XDCFI_DEM_ACE_MODEL;

//////////////// functions

public static long XPCFI_LOAD_TILE_SET	=	0;
public static long XPCFI_CLEAR_CACHE	=	1;
public static long XPCFI_FREE_CACHE		=	2;
public static long XPCFI_SET_MAX_SIZE	=	3;

///////////////////////// azimuth elevation definition id
public static long XPCFI_AZ_EL_LIST = 0;		/* azel definition as list */
public static long XPCFI_AZ_EL_STRIP = 1;		/* azel definition as strip, values are later interpolated on a grid */
public static long XPCFI_AZ_EL_GRID = 2;		/* azel definition as grid */

///////////////////////// target list ids
public static long XPCFI_TARGET_LIST_INTER_ID = 0;	       /* normal intersection */


//////////////////////////// DEM types /////////////////////////////
public static long XPCFI_ALL_DEM = 0;		/* DEM files for the whole earth required */
public static long XPCFI_DEM_SET = 1;		/* subset of DEM file to be loaded */
/////////////////////////auto flip mode

public static long XPCFI_AUTOMATIC_FLIP_MODE = 0;
public static long XPCFI_WINTER_MODE = 1;
public static long XPCFI_SUMMER_MODE = 2;

}
