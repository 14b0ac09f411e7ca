/*
 * Stand-in for the native library JCfiPointing (see base.c): the attitude models SatNomTransId,
 * SatTransId and InstrTransId. Each keeps the model object that init or set gave it, as a JNI
 * global reference, and yields its frame at a state (model_rot) for the attitude computation.
 */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "jcfi.h"
#include "DORSAZA_SatNomTransId.h"
#include "DORSAZA_SatTransId.h"
#include "DORSAZA_InstrTransId.h"

enum { GPM, LNP, YSM, ZDOPPLER };		/* XPCFI_AOCS_* */
enum { FILE_TYPES = 3 };			/* XPCFI_ATTITUDE_*_FILE_MODEL: 0 .. 2 */
/* what a model was set up as: the class of its model object */
enum { M_AOCS = 1, M_PARAM, M_HARM, M_FILE, M_SATFILE, M_ANGLES, M_MATRIX, M_QPM, M_QPA };

typedef struct {
	hdr h;
	int mode;		/* M_* */
	jobject ref;		/* the model object (none for M_AOCS) */
	long aocs;		/* AOCS law of a nominal model */
	long azel[3];		/* azimuth, elevation definition: XPCFI_*_AXIS */
	int nofs;		/* instrument DEM correction offsets */
	double *ofs;
} model;

static void m_drop(JNIEnv *env, hdr *h)
{
	model *m = (model *) h;
	if (m->ref)
		(*env)->DeleteGlobalRef(env, m->ref);
	free(m->ofs);
}

static void m_dup(JNIEnv *env, hdr *h)
{
	model *m = (model *) h;
	double *ofs = m->ofs;
	if (m->ref)
		m->ref = (*env)->NewGlobalRef(env, m->ref);
	if (ofs) {
		m->ofs = malloc(m->nofs * sizeof *ofs);
		memcpy(m->ofs, ofs, m->nofs * sizeof *ofs);
	}
}

/* sets o up anew with the model object ref of that mode */
static void m_init(JNIEnv *env, jobject o, int kind, int mode, jobject ref)
{
	model *m;
	if (!ref || (*env)->ExceptionCheck(env))
		return;
	m = (model *) obj_new(env, o, kind, sizeof *m, m_drop, m_dup);
	m->mode = mode;
	m->ref = (*env)->NewGlobalRef(env, ref);
}

static jobject m_get(JNIEnv *env, jobject o, int kind, int el, int mode)
{
	model *m = (model *) obj_get(env, o, kind, el);
	if (!m)
		return NULL;
	if (m->mode != mode) {
		perr(env, el, E_MODE, 0, "the model was not set up as the kind asked");
		return NULL;
	}
	return (*env)->NewLocalRef(env, m->ref);
}

static void m_set(JNIEnv *env, jobject o, int kind, int el, int mode, jobject ref)
{
	model *m = (model *) obj_get(env, o, kind, el);
	if (!m)
		return;
	if (!ref) {
		perr(env, el, E_VALUE, 0, "no model given");
		return;
	}
	if (m->ref)
		(*env)->DeleteGlobalRef(env, m->ref);
	m->ref = (*env)->NewGlobalRef(env, ref);
	m->mode = mode;
}

/* ---- frames of the model classes at t [MJD2000] */

/* roll, pitch, yaw (AngleModel), then the azimuth, elevation tilt at t */
static int rot_angles(JNIEnv *env, jobject a, const long def[3], double t, double M[3][3])
{
	int na, nt, ne, i, j;
	double *ang = darrfield(env, a, "angles", &na), *tm = darrfield(env, a, "modTimes", &nt);
	double *ae = darrfield(env, a, "azEl", &ne), w, T[3][3];
	int err = na < 3 || ne < 2 * nt ? E_SHORT : 0;
	if (!err) {
		euler(ang, M);
		if (nt) {
			i = seg(tm, nt, t * DAY, &w);
			j = i + (nt > 1);
			tilt(def, ae[2 * i] + w * (ae[2 * j] - ae[2 * i]),
				ae[2 * i + 1] + w * (ae[2 * j + 1] - ae[2 * i + 1]), T);
			mmul(T, M, M);
		}
	}
	free(ang);
	free(tm);
	free(ae);
	return err;
}

/* the attitude matrix (MatrixModel), then the tilt matrix at t, interpolated */
static int rot_matrix(JNIEnv *env, jobject mm, double t, double M[3][3])
{
	jobjectArray mat = getL(env, mm, "matrix", "[[D"), mats = getL(env, mm, "matrices", "[[D");
	int nt, i, j, k, err = 0;
	double *tm = darrfield(env, mm, "times", &nt), a[9], b[9], T[3][3], w;
	if (mat && (*env)->GetArrayLength(env, mat) > 0)
		err = m33(env, mat, M) ? 0 : E_SHORT;
	else
		ident(M);
	if (!err && nt) {
		i = seg(tm, nt, t * DAY, &w);
		j = i + (nt > 1);
		if (!mats || (*env)->GetArrayLength(env, mats) < nt
			|| darr(env, (*env)->GetObjectArrayElement(env, mats, i), a, 9) < 9
			|| darr(env, (*env)->GetObjectArrayElement(env, mats, j), b, 9) < 9)
			err = E_SHORT;
		else {
			for (k = 0; k < 9; k++)
				T[k / 3][k % 3] = a[k] + w * (b[k] - a[k]);
			frame(T[2], T[0], T);
			mmul(T, M, M);
		}
	}
	free(tm);
	return err;
}

/* roll, pitch, yaw of a HarmonicModel at t */
static int rot_harm(JNIEnv *env, jobject h, double t, double M[3][3])
{
	static const char *const names[3] = { "roll", "pitch", "yaw" };
	double p = getD(env, h, "period"), ang[3] = { 0, 0, 0 }, *s;
	int i, k, n;
	if (!(p > 0))
		return E_VALUE;
	for (i = 0; i < 3; i++) {
		s = darrfield(env, h, names[i], &n);
		for (k = 0; k < n; k++)
			ang[i] += s[k] * (k == 0 ? 1 : k % 2 ? cos((k + 1) / 2 * 2 * M_PI * t * DAY / p)
				: sin(k / 2 * 2 * M_PI * t * DAY / p));
		free(s);
	}
	euler(ang, M);
	return 0;
}

/* roll, pitch, yaw polynomials of a ParamModel at t */
static int rot_param(JNIEnv *env, jobject p, double t, double M[3][3])
{
	jobject c = getL(env, p, "aocsMod", "Ljava/util/Vector;");
	int n = vsize(env, c) / 3, i, k;
	double ang[3] = { 0, 0, 0 };
	if (n == 0 || vsize(env, c) % 3)
		return E_SHORT;
	for (i = 0; i < 3; i++)
		for (k = n - 1; k >= 0; k--)
			ang[i] = ang[i] * t * DAY + vdouble(env, c, i * n + k);
	euler(ang, M);
	return 0;
}

/* quaternion of a Vector of records (AttRec, AttDataRec) at t, interpolated; maxgap > 0: the
 * largest gap between two records to interpolate over */
static int rot_quat(JNIEnv *env, jobject recs, double t, double maxgap, double M[3][3])
{
	int n = vsize(env, recs), i, j, k;
	double *tm, w, a[4], b[4], s = 0, q[4];
	if (n == 0)
		return E_SHORT;
	tm = malloc(n * sizeof *tm);
	for (k = 0; k < n; k++)
		tm[k] = getD(env, vget(env, recs, k), "time");
	i = seg(tm, n, t, &w);
	j = i + (n > 1);
	k = maxgap > 0 && w > 0 && w < 1 && tm[j] - tm[i] > maxgap;
	free(tm);
	if (k)
		return E_NOSOL;
	if (darr(env, getL(env, vget(env, recs, i), "quaternion", "[D"), a, 4) < 4
		|| darr(env, getL(env, vget(env, recs, j), "quaternion", "[D"), b, 4) < 4)
		return E_SHORT;
	for (k = 0; k < 4; k++)
		s += a[k] * b[k];
	for (k = 0; k < 4; k++)
		q[k] = a[k] + w * ((s < 0 ? -b[k] : b[k]) - a[k]);
	if (q[0] == 0 && q[1] == 0 && q[2] == 0 && q[3] == 0)
		return E_VALUE;
	quat2m(q, M);
	return 0;
}

/* AttFileModel, SatAttFileModel: the records within the validity interval */
static int rot_file(JNIEnv *env, jobject f, double t, double M[3][3])
{
	if (t < getD(env, f, "valTime0") || t > getD(env, f, "valTime1"))
		return E_VALUE;
	return rot_quat(env, getL(env, f, "attData", "Ljava/util/Vector;"), t,
		getD(env, f, "maxGap"), M);
}

/* nominal frame of an AOCS law: Z to the Earth's centre (GPM) or down the geodetic normal,
 * X toward the inertial velocity (GPM, LNP) or the Earth-fixed one (YSM, ZDOPPLER) */
static int law(long aocs, const state *s, double M[3][3])
{
	double z[3], x[3], w[3] = { 0, 0, WE };
	if (aocs < GPM || aocs > ZDOPPLER)
		return E_MODE;
	if (aocs == GPM)
		axpy(-1, s->r, (double[3]) { 0, 0, 0 }, z);
	else {
		gnormal(s->r, z);
		axpy(-2, z, z, z);
	}
	cross(w, s->r, x);
	axpy(aocs == YSM || aocs == ZDOPPLER ? 0 : 1, x, s->v, x);
	frame(z, x, M);
	return 0;
}

/* frame matrix of the model o from its parent frame (Earth-fixed for a nominal model) at the
 * Earth-fixed state s, and its azimuth, elevation definition in def; gives an E_* code,
 * E_NOINIT for an object with no model of its kind */
int model_rot(JNIEnv *env, jobject o, int kind, const state *s, double M[3][3], long *def)
{
	model *m = (model *) obj_find(env, o, kind);
	double L[3][3], R[3][3], a[3];
	int err;
	if (!m)
		return E_NOINIT;
	memcpy(def, m->azel, sizeof m->azel);
	if (kind == K_SAT_NOM && (err = law(m->mode == M_PARAM ? getJ(env, m->ref, "type")
		: m->aocs, s, L)))
		return err;
	switch (m->mode) {
	case M_AOCS: ident(R); err = 0; break;
	case M_PARAM: err = rot_param(env, m->ref, s->t, R); break;
	case M_HARM: err = rot_harm(env, m->ref, s->t, R); break;
	case M_FILE: case M_SATFILE: err = rot_file(env, m->ref, s->t, R); break;
	case M_ANGLES: err = rot_angles(env, m->ref, m->azel, s->t, R); break;
	case M_MATRIX: err = rot_matrix(env, m->ref, s->t, R); break;
	default:	/* quaternions turned further by a matrix or angles */
		err = rot_quat(env, getL(env, m->ref, "quat", "Ljava/util/Vector;"), s->t, 0, R);
		if (!err && m->mode == M_QPM)
			err = m33(env, getL(env, m->ref, "rotMatrix", "[[D"), L) ? 0 : E_SHORT;
		else if (!err && !(err = darr(env, getL(env, m->ref, "angles", "[D"), a, 3) < 3
			? E_SHORT : 0))
			euler(a, L);
		if (!err)
			mmul(L, R, R);
	}
	if (!err)
		kind == K_SAT_NOM ? mmul(R, L, M) : memcpy(M, R, sizeof R);
	return err;
}

/* ---- init from vectors or files: an AttFileModel (SatAttFileModel for kind K_SAT) */

/* record turned by tilt about the axis (az, el); tref: its time [s] from MJD2000 */
static jobject new_rec(JNIEnv *env, long tref, double az, double el, double tl)
{
	static const long def[3] = { 0, 0, 0 };
	double q[4], e[3] = { az, el, tl };
	int i;
	los(def, az, el, q);
	for (i = 0; i < 3; i++)
		q[i] *= sin(tl / 2);
	q[3] = cos(tl / 2);
	return newobj(env, "DORSAZA/AttDataRec", "(JD[D[D)V", (jlong) tref, tref / DAY,
		newdarr(env, q, 4), newdarr(env, e, 3));
}

static void init_file(JNIEnv *env, jobject o, int kind, long fmodel, double v0, double v1,
	long dtype, long iframe, jobject recs)
{
	jobject f = kind == K_SAT ? newobj(env, "DORSAZA/SatAttFileModel",
		"(JDDJJDLjava/util/Vector;LDORSAZA/StarTrackerAux;Ljava/util/Vector;)V",
		(jlong) fmodel, v0, v1, (jlong) dtype, (jlong) iframe, 0.0, recs,
		newobj(env, "DORSAZA/StarTrackerAux", "()V"), vnew(env))
		: newobj(env, "DORSAZA/AttFileModel", "(JDDJJDLjava/util/Vector;)V", (jlong) fmodel,
		v0, v1, (jlong) dtype, (jlong) iframe, 0.0, recs);
	m_init(env, o, kind, kind == K_SAT ? M_SATFILE : M_FILE, f);
}

/* a record for each entry: time [s], azimuth, elevation and tilt about that axis */
static void init_vectors(JNIEnv *env, jobject o, int kind, int el, long type, jobject tref,
	jobject az, jobject elev, jobject val)
{
	int n = vsize(env, tref), i;
	jobject recs = vnew(env);
	if (type < 0 || type >= FILE_TYPES)
		return perr(env, el, E_MODE, 0, "file type %ld", type);
	if (n == 0 || vsize(env, az) < n || vsize(env, elev) < n || vsize(env, val) < n)
		return perr(env, el, E_SHORT, 0, "%d records", n);
	for (i = 0; i < n; i++)
		vadd(env, recs, new_rec(env, vlong(env, tref, i), vdouble(env, az, i),
			vdouble(env, elev, i), vdouble(env, val, i)));
	init_file(env, o, kind, type, vlong(env, tref, 0) / DAY, vlong(env, tref, n - 1) / DAY,
		0, 0, recs);
}

/* the records of the named text files, a line each: time [s] azimuth elevation tilt ('#':
 * a comment), those from t0 to t1 [MJD2000] */
static void init_names(JNIEnv *env, jobject o, int kind, int el, jobject tc, jobject names,
	long satFrame, long originFrame, double t0, double t1)
{
	jobject recs = vnew(env);
	int i;
	char line[512];
	double v[4];
	for (i = 0; i < vsize(env, names); i++) {
		jstring js = vget(env, names, i);
		const char *name = js ? (*env)->GetStringUTFChars(env, js, NULL) : "";
		FILE *f = fopen(name, "r");
		if (f)
			while (fgets(line, sizeof line, f))
				if (line[0] != '#' && sscanf(line, "%lf %lf %lf %lf", v, v + 1, v + 2,
					v + 3) == 4 && v[0] / DAY >= t0 && v[0] / DAY <= t1)
					vadd(env, recs, new_rec(env, (long) v[0], v[1], v[2], v[3]));
		if (!f)
			perr(env, el, E_FILE, 0, "%s", name);
		if (js)
			(*env)->ReleaseStringUTFChars(env, js, name);
		if (!f)
			return;
		fclose(f);
	}
	if (vsize(env, recs) == 0)
		return perr(env, el, E_SHORT, 0, "no record from %g to %g", t0, t1);
	setL(env, o, "timeId", "LDORSAZA/TimeCorrelation;", tc);
	init_file(env, o, kind, 0, t0, t1, satFrame, originFrame, recs);
}

/* ---- natives shared by the three classes */

static void set_azel(JNIEnv *env, jobject o, int kind, int el, jobject d)
{
	model *m = (model *) obj_get(env, o, kind, el);
	long a[3];
	int i, j;
	if (!m)
		return;
	a[0] = getJ(env, d, "az0Axis");
	a[1] = getJ(env, d, "az90Axis");
	a[2] = getJ(env, d, "el90Axis");
	for (i = 0; i < 3; i++)
		for (j = 0; j < 3; j++)
			if (a[i] < 0 || a[i] > 5 || (i != j && a[i] / 2 == a[j] / 2
				&& (a[0] || a[1] || a[2])))
				return perr(env, el, E_VALUE, 0, "axes %ld %ld %ld", a[0], a[1], a[2]);
	memcpy(m->azel, a, sizeof a);
}

#define COMMON(CLS, KIND, EL) \
JNIEXPORT void JNICALL Java_DORSAZA_##CLS##_setAzElDefinition(JNIEnv *env, jobject o, jobject d) \
{ set_azel(env, o, KIND, EL, d); } \
JNIEXPORT jobject JNICALL Java_DORSAZA_##CLS##_satId(JNIEnv *env, jobject o) \
{ return sat_id(env, o); } \
JNIEXPORT void JNICALL Java_DORSAZA_##CLS##_eraseObject(JNIEnv *env, jobject o) \
{ obj_erase(env, o); }

#define GETSET(CLS, KIND, EL, NAME, MODE) \
JNIEXPORT jobject JNICALL Java_DORSAZA_##CLS##_get##NAME(JNIEnv *env, jobject o) \
{ return m_get(env, o, KIND, EL, MODE); } \
JNIEXPORT void JNICALL Java_DORSAZA_##CLS##_set##NAME(JNIEnv *env, jobject o, jobject m) \
{ m_set(env, o, KIND, EL, MODE, m); }

COMMON(SatNomTransId, K_SAT_NOM, EL_SAT_NOM)
GETSET(SatNomTransId, K_SAT_NOM, EL_SAT_NOM, Param, M_PARAM)
GETSET(SatNomTransId, K_SAT_NOM, EL_SAT_NOM, Harmonic, M_HARM)
GETSET(SatNomTransId, K_SAT_NOM, EL_SAT_NOM, File, M_FILE)
COMMON(SatTransId, K_SAT, EL_SAT)
GETSET(SatTransId, K_SAT, EL_SAT, Matrix, M_MATRIX)
GETSET(SatTransId, K_SAT, EL_SAT, Angles, M_ANGLES)
GETSET(SatTransId, K_SAT, EL_SAT, Harmonic, M_HARM)
GETSET(SatTransId, K_SAT, EL_SAT, File, M_SATFILE)
GETSET(SatTransId, K_SAT, EL_SAT, QuatPlusMatrix, M_QPM)
GETSET(SatTransId, K_SAT, EL_SAT, QuatPlusAngles, M_QPA)
COMMON(InstrTransId, K_INSTR, EL_INSTR)
GETSET(InstrTransId, K_INSTR, EL_INSTR, Matrix, M_MATRIX)
GETSET(InstrTransId, K_INSTR, EL_INSTR, Angles, M_ANGLES)
GETSET(InstrTransId, K_INSTR, EL_INSTR, Harmonic, M_HARM)
GETSET(InstrTransId, K_INSTR, EL_INSTR, File, M_FILE)

/* ---- SatNomTransId */

static void set_law(JNIEnv *env, jobject o, long type, int fresh)
{
	model *m = (model *) (fresh ? NULL : obj_get(env, o, K_SAT_NOM, EL_SAT_NOM));
	if (type < GPM || type > ZDOPPLER)
		return perr(env, EL_SAT_NOM, E_MODE, 0, "AOCS law %ld", type);
	if (fresh)
		m = (model *) obj_new(env, o, K_SAT_NOM, sizeof *m, m_drop, m_dup);
	if (!m)
		return;
	if (m->ref)
		(*env)->DeleteGlobalRef(env, m->ref);
	m->ref = NULL;
	m->mode = M_AOCS;
	m->aocs = type;
}

JNIEXPORT void JNICALL Java_DORSAZA_SatNomTransId_init__J(JNIEnv *env, jobject o, jlong type)
{
	set_law(env, o, type, 1);
}

JNIEXPORT void JNICALL Java_DORSAZA_SatNomTransId_init__JLjava_util_Vector_2(JNIEnv *env,
	jobject o, jlong type, jobject mod)
{
	if (type < GPM || type > ZDOPPLER)
		return perr(env, EL_SAT_NOM, E_MODE, 0, "AOCS law %ld", (long) type);
	if (vsize(env, mod) == 0 || vsize(env, mod) % 3)
		return perr(env, EL_SAT_NOM, E_SHORT, 0, "%d coefficients", vsize(env, mod));
	m_init(env, o, K_SAT_NOM, M_PARAM, newobj(env, "DORSAZA/ParamModel",
		"(JLjava/util/Vector;)V", type, mod));
}

JNIEXPORT void JNICALL
Java_DORSAZA_SatNomTransId_init__JLjava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2
	(JNIEnv *env, jobject o, jlong type, jobject tref, jobject ids, jobject prec, jobject az,
	jobject elev, jobject val)
{
	init_vectors(env, o, K_SAT_NOM, EL_SAT_NOM, type, tref, az, elev, val);
}

JNIEXPORT void JNICALL
Java_DORSAZA_SatNomTransId_init__LDORSAZA_TimeCorrelation_2Ljava_util_Vector_2JJDD(JNIEnv *env,
	jobject o, jobject tc, jobject names, jlong satFrame, jlong originFrame, jdouble t0,
	jdouble t1)
{
	init_names(env, o, K_SAT_NOM, EL_SAT_NOM, tc, names, satFrame, originFrame, t0, t1);
}

JNIEXPORT jlong JNICALL Java_DORSAZA_SatNomTransId_getAOCS(JNIEnv *env, jobject o)
{
	model *m = (model *) obj_get(env, o, K_SAT_NOM, EL_SAT_NOM);
	if (m && m->mode != M_AOCS)
		perr(env, EL_SAT_NOM, E_MODE, 0, "the model was not set up as an AOCS law");
	return m ? m->aocs : 0;
}

JNIEXPORT void JNICALL Java_DORSAZA_SatNomTransId_setAOCS(JNIEnv *env, jobject o, jlong aocs)
{
	set_law(env, o, aocs, 0);
}

/* ---- SatTransId */

JNIEXPORT void JNICALL Java_DORSAZA_SatTransId_init___3D(JNIEnv *env, jobject o,
	jdoubleArray angles)
{
	if (!angles || (*env)->GetArrayLength(env, angles) < 3)
		return perr(env, EL_SAT, E_SHORT, 0, "3 angles needed");
	m_init(env, o, K_SAT, M_ANGLES, newobj(env, "DORSAZA/AngleModel", "([D[D[D)V", angles,
		newdarr(env, NULL, 0), newdarr(env, NULL, 0)));
}

JNIEXPORT void JNICALL Java_DORSAZA_SatTransId_init___3_3D(JNIEnv *env, jobject o,
	jobjectArray matrix)
{
	double M[3][3];
	if (!m33(env, matrix, M))
		return perr(env, EL_SAT, E_SHORT, 0, "3 x 3 matrix needed");
	m_init(env, o, K_SAT, M_MATRIX, newobj(env, "DORSAZA/MatrixModel", "([[D[[D[D)V", matrix,
		newarr(env, "[D", 0), newdarr(env, NULL, 0)));
}

JNIEXPORT void JNICALL Java_DORSAZA_SatTransId_init__JLjava_util_Vector_2_3_3D(JNIEnv *env,
	jobject o, jlong ref, jobject quat, jobjectArray matrix)
{
	double M[3][3];
	if (vsize(env, quat) == 0 || !m33(env, matrix, M))
		return perr(env, EL_SAT, E_SHORT, 0, "quaternions and a 3 x 3 matrix needed");
	m_init(env, o, K_SAT, M_QPM, newobj(env, "DORSAZA/QuatPlusMatrixModel",
		"(JLjava/util/Vector;[[D)V", ref, quat, matrix));
}

JNIEXPORT void JNICALL Java_DORSAZA_SatTransId_init__JLjava_util_Vector_2_3D(JNIEnv *env,
	jobject o, jlong ref, jobject quat, jdoubleArray angles)
{
	if (vsize(env, quat) == 0 || !angles || (*env)->GetArrayLength(env, angles) < 3)
		return perr(env, EL_SAT, E_SHORT, 0, "quaternions and 3 angles needed");
	m_init(env, o, K_SAT, M_QPA, newobj(env, "DORSAZA/QuatPlusAnglesModel",
		"(JLjava/util/Vector;[D)V", ref, quat, angles));
}

JNIEXPORT void JNICALL
Java_DORSAZA_SatTransId_init__JLjava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2
	(JNIEnv *env, jobject o, jlong type, jobject tref, jobject ids, jobject prec, jobject az,
	jobject elev, jobject val)
{
	init_vectors(env, o, K_SAT, EL_SAT, type, tref, az, elev, val);
}

JNIEXPORT void JNICALL
Java_DORSAZA_SatTransId_init__LDORSAZA_TimeCorrelation_2Ljava_util_Vector_2Ljava_lang_String_2JJDD
	(JNIEnv *env, jobject o, jobject tc, jobject names, jstring refFrame, jlong satFrame,
	jlong originFrame, jdouble t0, jdouble t1)
{
	init_names(env, o, K_SAT, EL_SAT, tc, names, satFrame, originFrame, t0, t1);
}

/* ---- InstrTransId */

JNIEXPORT void JNICALL Java_DORSAZA_InstrTransId_init___3D_3D(JNIEnv *env, jobject o,
	jdoubleArray times, jdoubleArray azEl)
{
	double zero[3] = { 0, 0, 0 };
	int n = times ? (*env)->GetArrayLength(env, times) : 0;
	if (n == 0 || !azEl || (*env)->GetArrayLength(env, azEl) < 2 * n)
		return perr(env, EL_INSTR, E_SHORT, 0, "an azimuth, elevation pair a time needed");
	m_init(env, o, K_INSTR, M_ANGLES, newobj(env, "DORSAZA/AngleModel", "([D[D[D)V",
		newdarr(env, zero, 3), times, azEl));
}

JNIEXPORT void JNICALL Java_DORSAZA_InstrTransId_init___3_3D_3D(JNIEnv *env, jobject o,
	jobjectArray matrices, jdoubleArray times)
{
	double m[9];
	int n = times ? (*env)->GetArrayLength(env, times) : 0, i;
	if (n == 0 || !matrices || (*env)->GetArrayLength(env, matrices) < n)
		return perr(env, EL_INSTR, E_SHORT, 0, "a matrix a time needed");
	for (i = 0; i < n; i++)
		if (darr(env, (*env)->GetObjectArrayElement(env, matrices, i), m, 9) < 9)
			return perr(env, EL_INSTR, E_SHORT, 0, "matrix %d: 9 elements needed", i);
	m_init(env, o, K_INSTR, M_MATRIX, newobj(env, "DORSAZA/MatrixModel", "([[D[[D[D)V",
		newarr(env, "[D", 0), matrices, times));
}

JNIEXPORT void JNICALL
Java_DORSAZA_InstrTransId_init__JLjava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2Ljava_util_Vector_2_3D
	(JNIEnv *env, jobject o, jlong type, jobject tref, jobject ids, jobject prec, jobject az,
	jobject elev, jobject val, jdoubleArray inter)
{
	init_vectors(env, o, K_INSTR, EL_INSTR, type, tref, az, elev, val);
}

JNIEXPORT void JNICALL
Java_DORSAZA_InstrTransId_init__LDORSAZA_TimeCorrelation_2Ljava_util_Vector_2JJDD(JNIEnv *env,
	jobject o, jobject tc, jobject names, jlong satFrame, jlong originFrame, jdouble t0,
	jdouble t1)
{
	init_names(env, o, K_INSTR, EL_INSTR, tc, names, satFrame, originFrame, t0, t1);
}

JNIEXPORT jdoubleArray JNICALL Java_DORSAZA_InstrTransId_getOffset(JNIEnv *env, jobject o)
{
	model *m = (model *) obj_get(env, o, K_INSTR, EL_INSTR);
	return m ? newdarr(env, m->ofs, m->nofs) : NULL;
}

JNIEXPORT void JNICALL Java_DORSAZA_InstrTransId_setOffset(JNIEnv *env, jobject o,
	jdoubleArray ofs)
{
	model *m = (model *) obj_get(env, o, K_INSTR, EL_INSTR);
	if (!m)
		return;
	if (!ofs)
		return perr(env, EL_INSTR, E_VALUE, 0, "no offsets given");
	free(m->ofs);
	m->nofs = (*env)->GetArrayLength(env, ofs);
	m->ofs = malloc(m->nofs * sizeof *m->ofs);
	darr(env, ofs, m->ofs, m->nofs);
}
