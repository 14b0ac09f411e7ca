/*
 * Stand-in for the native library JCfiPointing (see base.c): Attitude, which chains the attitude
 * models up to the frame asked at a state, and PointingFunc.attitudeDefine.
 */
#include <stdarg.h>
#include <string.h>
#include "jcfi.h"
#include "DORSAZA_Attitude.h"
#include "DORSAZA_PointingFunc.h"

static const char *const trfield[4][2] = { { "timeId", "LDORSAZA/TimeCorrelation;" },
	{ "satNomTrId", "LDORSAZA/SatNomTransId;" }, { "satTrId", "LDORSAZA/SatTransId;" },
	{ "instrTrId", "LDORSAZA/InstrTransId;" } };
static const int trkind[4] = { 0, K_SAT_NOM, K_SAT, K_INSTR };

/* ---- StateVector, Coord and CsTra */

int get_state(JNIEnv *env, jobject sv, state *s)
{
	jobject c = sv ? getL(env, sv, "coord", "LDORSAZA/Coord;") : NULL;
	memset(s, 0, sizeof *s);
	if (!c)
		return E_VALUE;
	s->t = getD(env, sv, "time");
	s->cs = getJ(env, c, "cs");
	s->deriv = getJ(env, c, "deriv");
	if (darr(env, getL(env, c, "pos", "[D"), s->r, 3) < 3)
		return E_SHORT;
	darr(env, getL(env, c, "vel", "[D"), s->v, 3);
	darr(env, getL(env, c, "acc", "[D"), s->a, 3);
	return 0;
}

jobject new_coord(JNIEnv *env, long cs, long deriv, const double *r, const double *v,
	const double *a)
{
	return newobj(env, "DORSAZA/Coord", "(JJ[D[D[D)V", (jlong) cs, (jlong) deriv,
		newdarr(env, r, 3), newdarr(env, v, 3), newdarr(env, a, 3));
}

static jobject new_state(JNIEnv *env, const state *s)
{
	return newobj(env, "DORSAZA/StateVector", "(DLDORSAZA/Coord;)V", s->t,
		new_coord(env, s->cs, s->deriv, s->r, s->v, s->a));
}

static jobject new_cstra(JNIEnv *env, const cstra *c)
{
	return newobj(env, "DORSAZA/CsTra",
		"(ZLDORSAZA/AzElDefinition;JJZJ[D[D[D[[D[[D[[D)V", (jboolean) c->flag,
		newobj(env, "DORSAZA/AzElDefinition", "(JJJ)V", (jlong) c->azel[0],
		(jlong) c->azel[1], (jlong) c->azel[2]), (jlong) c->refi, (jlong) c->reff,
		(jboolean) c->amb, (jlong) c->deriv, newdarr(env, c->v, 3), newdarr(env, c->vd, 3),
		newdarr(env, c->v2d, 3), newm33(env, c->m), newm33(env, c->md), newm33(env, c->m2d));
}

static int get_cstra(JNIEnv *env, jobject o, cstra *c)
{
	jclass cls = (*env)->GetObjectClass(env, o);
	jobject d = getL(env, o, "azelDef", "LDORSAZA/AzElDefinition;");
	memset(c, 0, sizeof *c);
	c->flag = (*env)->GetBooleanField(env, o, (*env)->GetFieldID(env, cls, "azelFlag", "Z"));
	c->amb = (*env)->GetBooleanField(env, o, (*env)->GetFieldID(env, cls, "ambFlag", "Z"));
	if (d) {
		c->azel[0] = getJ(env, d, "az0Axis");
		c->azel[1] = getJ(env, d, "az90Axis");
		c->azel[2] = getJ(env, d, "el90Axis");
	}
	c->refi = getJ(env, o, "refi");
	c->reff = getJ(env, o, "reff");
	c->deriv = getJ(env, o, "deriv");
	darr(env, getL(env, o, "v", "[D"), c->v, 3);
	darr(env, getL(env, o, "vd", "[D"), c->vd, 3);
	darr(env, getL(env, o, "v2d", "[D"), c->v2d, 3);
	m33(env, getL(env, o, "md", "[[D"), c->md);
	m33(env, getL(env, o, "m2d", "[[D"), c->m2d);
	return m33(env, getL(env, o, "m", "[[D"), c->m) ? 0 : E_SHORT;
}

/* ---- attitude computation */

/* frame matrix from Earth-fixed to frame (NOM_ATT .. INSTR_ATT) of the models of the Attitude o at
 * the Earth-fixed state s; def: the azimuth, elevation definition of the deepest model */
static int chain(JNIEnv *env, jobject o, long frame, const state *s, double M[3][3], long *def)
{
	double R[3][3];
	int k, err;
	if (frame < NOM_ATT || frame > INSTR_ATT)
		return E_MODE;
	ident(M);
	for (k = NOM_ATT; k <= frame; k++) {
		err = model_rot(env, getL(env, o, trfield[k][0], trfield[k][1]), trkind[k], s, R, def);
		if (err)
			return err;
		mmul(R, M, M);
	}
	return 0;
}

typedef struct {
	JNIEnv *env;
	jobject o;
	long frame;
	state ef, cs;		/* the state in Earth-fixed terms and as given */
	int user;		/* userSet: the caller's matrices from cs to the frame */
	double m[3][3], md[3][3], m2d[3][3];
	long def[3];
} att_ctx;

/* at dt [s]: frame matrices from Earth-fixed, then from the state's frame */
static int att_eval(void *p, double dt, double *y)
{
	att_ctx *c = p;
	double (*me)[3] = (double (*)[3]) y, (*mc)[3] = (double (*)[3]) (y + 9), R[3][3], T[3][3];
	state s;
	int i, err = 0;
	if (c->cs.cs == EF)
		ident(R);
	else
		inert2ef(c->cs.t + dt / DAY, R);
	if (c->user) {
		for (i = 0; i < 9; i++)
			mc[i / 3][i % 3] = c->m[i / 3][i % 3] + dt * c->md[i / 3][i % 3]
				+ dt * dt / 2 * c->m2d[i / 3][i % 3];
		mtr(R, T);
		mmul(mc, T, me);
	} else {
		state_at(&c->ef, dt, &s);
		err = chain(c->env, c->o, c->frame, &s, me, c->def);
		mmul(me, R, mc);
	}
	return err;
}

/* angular rate of a frame matrix [rad/s] and its rate, from the matrix' derivatives */
static void angrate(cstra *c)
{
	double W[3][3], A[3][3], B[3][3];
	int i;
	mtr(c->m, A);
	mmul(c->md, A, W);
	mmul(c->m2d, A, B);
	mtr(c->md, A);
	mmul(c->md, A, A);
	for (i = 0; i < 3; i++) {
		c->v[i] = -W[(i + 2) % 3][(i + 1) % 3];
		c->vd[i] = -B[(i + 2) % 3][(i + 1) % 3] - A[(i + 2) % 3][(i + 1) % 3];
	}
}

/* fills the attitude of o from the context; gives 0 after throwing */
static int att_store(JNIEnv *env, attitude *a, att_ctx *c, long model)
{
	double y[18], yd[18], y2d[18];
	cstra *t[2] = { &a->ef, &a->sat };
	int k, err = rates(att_eval, c, 18, c->cs.deriv, y, yd, y2d);
	if (err) {
		perr(env, EL_ATTITUDE, E_NOSOL, err, "no attitude of frame %ld at %g", c->frame,
			c->cs.t);
		return 0;
	}
	for (k = 0; k < 2; k++) {
		memset(t[k], 0, sizeof *t[k]);
		memcpy(t[k]->m, y + 9 * k, sizeof t[k]->m);
		memcpy(t[k]->md, yd + 9 * k, sizeof t[k]->md);
		memcpy(t[k]->m2d, y2d + 9 * k, sizeof t[k]->m2d);
		memcpy(t[k]->azel, c->def, sizeof c->def);
		t[k]->flag = c->def[0] || c->def[1] || c->def[2];
		t[k]->refi = k ? c->cs.cs : EF;
		t[k]->reff = c->frame;
		t[k]->deriv = c->cs.deriv;
		angrate(t[k]);
	}
	a->st = c->cs;
	a->model = model;
	a->src = c->cs.cs;
	a->dst = c->frame;
	a->set = 1;
	return 1;
}

/* the context of a computation of o at the StateVector sv; gives 0 after throwing */
static int att_begin(JNIEnv *env, jobject o, jobject sv, long frame, att_ctx *c)
{
	int err;
	memset(c, 0, sizeof *c);
	c->env = env;
	c->o = o;
	c->frame = frame;
	if ((err = get_state(env, sv, &c->cs)) || (err = to_ef(&c->cs, &c->ef))) {
		perr(env, EL_ATTITUDE, err, 0, "state of frame %ld", c->cs.cs);
		return 0;
	}
	if (frame < NOM_ATT || frame > INSTR_ATT) {
		perr(env, EL_ATTITUDE, E_MODE, 0, "attitude frame %ld", frame);
		return 0;
	}
	return 1;
}

JNIEXPORT void JNICALL Java_DORSAZA_Attitude_init(JNIEnv *env, jobject o)
{
	obj_new(env, o, K_ATTITUDE, sizeof(attitude), NULL, NULL);
}

JNIEXPORT void JNICALL Java_DORSAZA_Attitude_finalize(JNIEnv *env, jobject o)
{
	obj_erase(env, o);
}

JNIEXPORT void JNICALL Java_DORSAZA_Attitude_eq(JNIEnv *env, jobject o, jobject other)
{
	int k;
	obj_eq(env, o, other);
	for (k = 0; other && k < 4; k++)
		eq_field(env, o, other, trfield[k][0], trfield[k][1]);
}

JNIEXPORT void JNICALL Java_DORSAZA_Attitude_compute(JNIEnv *env, jobject o, jobject model,
	jobject sv, jlong frame)
{
	attitude *a = (attitude *) obj_get(env, o, K_ATTITUDE, EL_ATTITUDE);
	att_ctx c;
	if (a && att_begin(env, o, sv, frame, &c))
		att_store(env, a, &c, model ? getJ(env, model, "id") : 0);
}

JNIEXPORT void JNICALL Java_DORSAZA_Attitude_userSet(JNIEnv *env, jobject o, jobject model,
	jobject sv, jlong frame, jobjectArray m, jobjectArray md, jobjectArray m2d, jdoubleArray rate)
{
	attitude *a = (attitude *) obj_get(env, o, K_ATTITUDE, EL_ATTITUDE);
	att_ctx c;
	if (!a || !att_begin(env, o, sv, frame, &c))
		return;
	c.user = 1;
	if (!m33(env, m, c.m))
		return perr(env, EL_ATTITUDE, E_SHORT, 0, "3 x 3 matrix needed");
	m33(env, md, c.md);
	m33(env, m2d, c.m2d);
	if (att_store(env, a, &c, model ? getJ(env, model, "id") : 0))
		darr(env, rate, a->sat.v, 3);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Attitude_getData(JNIEnv *env, jobject o)
{
	attitude *a = (attitude *) obj_get(env, o, K_ATTITUDE, EL_ATTITUDE);
	if (a && !a->set)
		perr(env, EL_ATTITUDE, E_NOINIT, 0, "no attitude computed or set");
	if (!a || !a->set)
		return NULL;
	return newobj(env, "DORSAZA/AttitudeData",
		"(JLDORSAZA/StateVector;JJLDORSAZA/CsTra;[DLDORSAZA/CsTra;)V", (jlong) a->model,
		new_state(env, &a->st), (jlong) a->src, (jlong) a->dst, new_cstra(env, &a->sat),
		newdarr(env, a->off, 3), new_cstra(env, &a->ef));
}

JNIEXPORT void JNICALL Java_DORSAZA_Attitude_setData(JNIEnv *env, jobject o, jobject d)
{
	attitude *a = (attitude *) obj_get(env, o, K_ATTITUDE, EL_ATTITUDE), n;
	int err;
	if (!a)
		return;
	if (!d)
		return perr(env, EL_ATTITUDE, E_VALUE, 0, "no data given");
	n = *a;
	err = get_state(env, getL(env, d, "satVector", "LDORSAZA/StateVector;"), &n.st);
	if (!err)
		err = get_cstra(env, getL(env, d, "satMat", "LDORSAZA/CsTra;"), &n.sat);
	if (!err)
		err = get_cstra(env, getL(env, d, "attitudeEF", "LDORSAZA/CsTra;"), &n.ef);
	if (err)
		return perr(env, EL_ATTITUDE, err, 0, "attitude data");
	n.model = getJ(env, d, "model");
	n.src = getJ(env, d, "sourceFrame");
	n.dst = getJ(env, d, "targetFrame");
	darr(env, getL(env, d, "offset", "[D"), n.off, 3);
	n.set = 1;
	*a = n;
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Attitude_changeFrame(JNIEnv *env, jobject o, jobject sat,
	jobject model, jlong nominalQuat, jlong sensor, jlong sensorObject, jlong before, jlong after,
	jobject sv, jobject in)
{
	hdr *h = obj_get(env, o, K_ATTITUDE, EL_ATTITUDE);
	att_ctx c;
	double B[3][3], A[3][3], r[3][3];
	int k, err;
	if (!h || !att_begin(env, o, sv, after, &c))
		return NULL;
	if ((err = chain(env, o, before, &c.ef, B, c.def)) || (err = chain(env, o, after, &c.ef, A,
		c.def))) {
		perr(env, EL_ATTITUDE, err == E_MODE ? E_MODE : E_NOSOL, err, "frame %ld to %ld",
			(long) before, (long) after);
		return NULL;
	}
	if (!in || darr(env, getL(env, in, "pos", "[D"), r[0], 3) < 3) {
		perr(env, EL_ATTITUDE, E_SHORT, 0, "coordinates");
		return NULL;
	}
	memset(r[1], 0, sizeof r[1] * 2);
	darr(env, getL(env, in, "vel", "[D"), r[1], 3);
	darr(env, getL(env, in, "acc", "[D"), r[2], 3);
	for (k = 0; k < 3; k++) {
		mvec(B, r[k], r[k], 1);
		mvec(A, r[k], r[k], 0);
	}
	if (sat)
		h->sat = getJ(env, sat, "satId");
	return new_coord(env, after, getJ(env, in, "deriv"), r[0], r[1], r[2]);
}

/* ---- PointingFunc.attitudeDefine */

/* a new trans id of class cls, set up by its init of signature sig when arg is given */
static jobject define(JNIEnv *env, const char *cls, const char *sig, int given, ...)
{
	jobject o = (*env)->ExceptionCheck(env) ? NULL : newobj(env, cls, "()V");
	va_list ap;
	if (o && given) {
		va_start(ap, given);
		(*env)->CallVoidMethodV(env, o, (*env)->GetMethodID(env,
			(*env)->GetObjectClass(env, o), "init", sig), ap);
		va_end(ap);
	}
	return o;
}

JNIEXPORT jobject JNICALL Java_DORSAZA_PointingFunc_attitudeDefine(JNIEnv *env, jclass cls,
	jobject p)
{
	long aocs = p ? getJ(env, p, "aocs") : -1, type = -1;
	jdoubleArray ang = p ? getL(env, p, "satAngles", "[D") : NULL;
	jdoubleArray azel = p ? getL(env, p, "instrAzEl", "[D") : NULL;
	double zero = 0;
	jobject nom, sat, instr;
	if (!p) {
		perr(env, EL_ATT_DEFINE, E_VALUE, 0, "no definition given");
		return NULL;
	}
	nom = define(env, "DORSAZA/SatNomTransId", "(J)V", aocs >= 0, (jlong) aocs);
	sat = define(env, "DORSAZA/SatTransId", "([D)V", ang != NULL, ang);
	instr = define(env, "DORSAZA/InstrTransId", "([D[D)V", azel != NULL,
		newdarr(env, &zero, 1), azel);
	type = azel ? INSTR_ATT : ang ? SAT_ATT : aocs >= 0 ? NOM_ATT : -1;
	return (*env)->ExceptionCheck(env) ? NULL : newobj(env, "DORSAZA/AttitudeDef",
		"(JLDORSAZA/SatNomTransId;LDORSAZA/SatTransId;LDORSAZA/InstrTransId;)V", (jlong) type,
		nom, sat, instr);
}
