/*
 * Stand-in for the native library JCfiPointing, which can't be had here: declarations shared by
 * the files of stubs/. README.md tells what it computes and what it leaves out.
 */
#ifndef JCFI_H
#define JCFI_H

#include <jni.h>
#include <stddef.h>
#include "DORSAZA_CfiId.h"
#include "DORSAZA_PointingError.h"

/* values of EnumPointing that the stand-in reads */
enum { EF = 7, FRAME_MAX = 9 };				/* XPCFI_EF; frame ids 1..FRAME_MAX */
enum { NOM_ATT = 1, SAT_ATT = 2, INSTR_ATT = 3 };	/* XPCFI_SAT_NOMINAL_ATT ... */

/* error codes; errmsg[] holds their messages */
enum { E_NOINIT = 1, E_MODE, E_SHORT, E_FILE, E_NOSOL, E_VALUE };
/* elements: the part of the library that raised an error */
enum { EL_SAT_NOM, EL_SAT, EL_INSTR, EL_ATTITUDE, EL_ATT_DEFINE,
	EL_DEM, EL_DEM_GEN, EL_ATMOS, EL_TARGET, EL_EXTRA };

/* native data of a CfiId: every struct starts with this header */
typedef struct hdr {
	int kind;			/* one of the K_* below */
	size_t size;			/* bytes of the whole struct */
	void (*drop)(JNIEnv *, struct hdr *);	/* frees what the struct owns */
	void (*dup)(JNIEnv *, struct hdr *);	/* makes a byte copy own its data */
	long sat;			/* satellite the object was used with, 0: none */
} hdr;
enum { K_SAT_NOM = 1, K_SAT, K_INSTR, K_ATTITUDE, K_DEM, K_ATMOS, K_TARGET };

/* handles (base.c) */
hdr *obj_new(JNIEnv *env, jobject o, int kind, size_t size,
	void (*drop)(JNIEnv *, hdr *), void (*dup)(JNIEnv *, hdr *));
hdr *obj_find(JNIEnv *env, jobject o, int kind);
hdr *obj_get(JNIEnv *env, jobject o, int kind, int el);
void obj_erase(JNIEnv *env, jobject o);
void obj_eq(JNIEnv *env, jobject o, jobject other);
void eq_field(JNIEnv *env, jobject o, jobject other, const char *name, const char *sig);
jobject sat_id(JNIEnv *env, jobject o);

/* errors (base.c): throws DORSAZA.PointingError; cause 0: none */
void perr(JNIEnv *env, int el, int code, int cause, const char *fmt, ...);

/* JNI access (base.c) */
jlong getJ(JNIEnv *env, jobject o, const char *name);
jdouble getD(JNIEnv *env, jobject o, const char *name);
jobject getL(JNIEnv *env, jobject o, const char *name, const char *sig);
void setJ(JNIEnv *env, jobject o, const char *name, jlong v);
void setL(JNIEnv *env, jobject o, const char *name, const char *sig, jobject v);
jobject newobj(JNIEnv *env, const char *cls, const char *sig, ...);
jobjectArray newarr(JNIEnv *env, const char *cls, int n);
int darr(JNIEnv *env, jdoubleArray a, double *out, int max);
jdoubleArray newdarr(JNIEnv *env, const double *v, int n);
int m33(JNIEnv *env, jobjectArray a, double m[3][3]);
jobjectArray newm33(JNIEnv *env, const double m[3][3]);
double *darrfield(JNIEnv *env, jobject o, const char *name, int *n);
int vsize(JNIEnv *env, jobject v);
jobject vget(JNIEnv *env, jobject v, int i);
double vdouble(JNIEnv *env, jobject v, int i);
long vlong(JNIEnv *env, jobject v, int i);
jobject vnew(JNIEnv *env);
void vadd(JNIEnv *env, jobject v, jobject x);

/* ---- geometry (geo.c) */
#define WGS_A 6378137.0			/* WGS84 semi-major axis [m] */
#define WGS_F (1 / 298.257223563)	/* WGS84 flattening */
#define WE 7.2921151467e-5		/* Earth rotation rate [rad/s] */
#define DAY 86400.0			/* seconds a day */

/* a satellite state: time [MJD2000], frame, position, velocity, acceleration */
typedef struct {
	double t;
	long cs, deriv;
	double r[3], v[3], a[3];
} state;

double dot(const double *a, const double *b);
void cross(const double *a, const double *b, double *c);
double norm(const double *a);
double unit(const double *a, double *u);
void axpy(double k, const double *x, const double *y, double *out);
void ident(double M[3][3]);
void mmul(const double A[3][3], const double B[3][3], double C[3][3]);
void mtr(const double A[3][3], double T[3][3]);
void mvec(const double A[3][3], const double *x, double *y, int tr);
void rotax(int ax, double ang, double M[3][3]);
void euler(const double a[3], double M[3][3]);
void quat2m(const double q[4], double M[3][3]);
void frame(const double *z, const double *x, double M[3][3]);
void azel_basis(const long def[3], double B[3][3]);
void los(const long def[3], double az, double el, double *d);
void tilt(const long def[3], double az, double el, double M[3][3]);
void geod2ef(double lat, double lon, double h, double a, double f, double *r);
void ef2geod(const double *r, double *lat, double *lon, double *h);
void gnormal(const double *r, double *n);
void inert2ef(double t, double M[3][3]);
int to_ef(const state *in, state *out);
void state_at(const state *s, double dt, state *out);
int seg(const double *x, int n, double t, double *w);
int meet(const double *p, const double *d, double a, double b, double *t);
int meet_alt(const double *p, const double *d, double h, double *t);
void body(int moon, double t, double *p);
int rates(int (*f)(void *, double, double *), void *ctx, int n, long deriv, double *y,
	double *yd, double *y2d);

/* attitude models (models.c) */
int model_rot(JNIEnv *env, jobject o, int kind, const state *s, double M[3][3], long *def);

/* attitude (attitude.c): a frame transformation, as CsTra */
typedef struct {
	int flag, amb;			/* azelFlag, ambFlag */
	long azel[3], refi, reff, deriv;
	double v[3], vd[3], v2d[3], m[3][3], md[3][3], m2d[3][3];
} cstra;
typedef struct {
	hdr h;
	int set;			/* 0 until compute, userSet or setData */
	long model, src, dst;		/* ModelId, the state's frame, the attitude frame */
	state st;			/* the state as given */
	cstra sat, ef;			/* from the state's frame and from Earth-fixed */
	double off[3];
} attitude;
int get_state(JNIEnv *env, jobject sv, state *s);
jobject new_coord(JNIEnv *env, long cs, long deriv, const double *r, const double *v,
	const double *a);

/* DEM and atmosphere (dem.c) for the targets */
int dem_alt(JNIEnv *env, jobject dem, double lat, double lon, double *h);
double atmos_top(JNIEnv *env, jobject atmos);

/* targets (target.c): what one target function found along one line of sight. y holds, for each
 * target and then for the Earth meeting, 8 values (position, geodetic altitude, range, unit line
 * of sight from the satellite), then the exit from the atmosphere (3); then their rates, then
 * their second rates */
#define TSIZE(k) (8 * ((k) + 1) + 3)
#define C_LIGHT 299792458.0
enum { USER_T, LOS_T, DEM_T };			/* XPCFI_*_TARGET_TYPE */
/* target functions, as TargetInputInfo.targetFunction gives them */
enum { F_INTER, F_TRAVEL, F_GROUND, F_INC, F_RANGE, F_RR, F_TANGENT, F_ALT, F_STAR, F_SUN, F_MOON,
	F_STATION, F_DRS, F_GENERIC, F_REFLECT, F_SC, F_MINTER, F_MTRAVEL, F_LIST };
typedef struct {
	long fn, status, deriv, iray, tref;	/* F_*, E_* code, ... */
	long itype, azi, eli;			/* list input: type, azimuth and elevation indices */
	double freq, az, el;
	state s;				/* the satellite, Earth-fixed */
	double m[3][3];				/* the attitude frame's azimuth 0, azimuth 90
						 * and elevation 90 axes in Earth-fixed terms */
	int k, nlos, earth, atm;		/* targets, of them line-of-sight ones; flags */
	double *y;
} tset;
typedef struct {
	hdr h;
	int n;
	tset *s;
} target;

#endif
