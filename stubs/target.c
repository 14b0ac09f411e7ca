/*
 * Stand-in for the native library JCfiPointing (see base.c): the target functions of Target.
 * Each takes the state and attitude that the Target's Attitude holds, finds its target points in
 * Earth-fixed terms, with their rates by differencing, and keeps them for getData and the extras.
 */
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include "jcfi.h"
#include "DORSAZA_Target.h"
#include "DORSAZA_Attitude.h"

enum { AZ_EL_LIST, AZ_EL_STRIP, AZ_EL_GRID };	/* XPCFI_AZ_EL_* */

typedef struct {
	JNIEnv *env;
	jobject dem;
	attitude *a;
	state s0;		/* the attitude's state, Earth-fixed */
	long fid, type, sat;	/* F_*; targetInter's target type; SatId */
	double az, el, azr, elr;	/* line of sight [rad] and its rates [rad/s] */
	double h, v, vr, vrr;	/* geodetic altitude [m]; the value solved for and its rates */
	double range, step, prec, minel;
	double pos[3][3];	/* a given point: position, velocity, acceleration */
	state other;		/* another satellite, Earth-fixed */
	const double *arr;	/* altitudes or travel times of the targets */
	int k;			/* number of targets */
	double top;		/* highest altitude of the atmosphere, 0: none */
	int earth, atm;		/* whether the line of sight meets them, at dt 0 */
	state s;		/* while solving: the state, attitude, azimuth and point */
	double M[3][3], daz, pt[3];
} tctx;

/* Earth-fixed line of sight of azimuth az, elevation el in the attitude frame M */
static void los_at(tctx *c, const double M[3][3], double az, double el, double *d)
{
	double q[3];
	los(c->a->ef.azel, az, el, q);
	mvec(M, q, d, 1);
}

static double alt_at(const double *r, const double *d, double t)
{
	double q[3], la, lo, h;
	axpy(t, d, r, q);
	ef2geod(q, &la, &lo, &h);
	return h;
}

/* t > 0 of the point of the ray r + t d with the lowest geodetic altitude */
static int tangent(const double *r, const double *d, double *t)
{
	double b = 1 - WGS_F, P[3] = { r[0], r[1], r[2] / b }, D[3] = { d[0], d[1], d[2] / b };
	double lo, hi, x1, x2, g = (sqrt(5) - 1) / 2;
	int i;
	*t = -dot(P, D) / dot(D, D);
	if (*t <= 0)
		return E_NOSOL;
	lo = fmax(0, *t - 2e5);
	hi = *t + 2e5;
	for (i = 0; i < 60; i++) {
		x1 = hi - g * (hi - lo);
		x2 = lo + g * (hi - lo);
		if (alt_at(r, d, x1) < alt_at(r, d, x2))
			hi = x2;
		else
			lo = x1;
	}
	*t = (lo + hi) / 2;
	return 0;
}

/* height of r + x d over the DEM surface */
static int above(tctx *c, const double *r, const double *d, double x, double *f)
{
	double q[3], la, lo, h, z;
	int err;
	axpy(x, d, r, q);
	ef2geod(q, &la, &lo, &h);
	err = dem_alt(c->env, c->dem, la, lo, &z);
	*f = h - z;
	return err;
}

/* first point of the ray r + t d on the DEM surface (between -1 and 10 km): marching by step,
 * then halving down to prec */
static int dem_meet(tctx *c, const double *r, const double *d, double *y)
{
	double lo = 0, hi, end, f;
	int err;
	if (!(c->step > 0 && c->prec > 0))
		return E_VALUE;
	if (!meet_alt(r, d, -1e3, &end))
		return E_NOSOL;
	if (alt_at(r, d, 0) > 1e4)
		meet_alt(r, d, 1e4, &lo);
	for (hi = lo;; lo = hi, hi += c->step) {
		if (hi > end)
			return E_NOSOL;
		if ((err = above(c, r, d, hi, &f)))
			return err;
		if (f <= 0)
			break;
	}
	while (hi - lo > c->prec) {
		if ((err = above(c, r, d, (lo + hi) / 2, &f)))
			return err;
		*(f > 0 ? &lo : &hi) = (lo + hi) / 2;
	}
	axpy(hi, d, r, y);
	return 0;
}

/* for the solving functions: the quantity at elevation el on the azimuth daz; its point in pt */
static double quantity(tctx *c, double el)
{
	double d[3], u[3], n[3], t;
	los_at(c, c->M, c->daz, el, d);
	if (c->fid == F_ALT) {
		if (tangent(c->s.r, d, &t))
			return HUGE_VAL;
		axpy(t, d, c->s.r, c->pt);
		return alt_at(c->s.r, d, t);
	}
	if (!meet_alt(c->s.r, d, c->h, &t))
		return HUGE_VAL;
	axpy(t, d, c->s.r, c->pt);
	axpy(-1, c->s.r, c->pt, u);
	unit(c->pt, n);
	unit(c->s.r, d);
	if (c->fid == F_GROUND)
		return acos(fmin(1, dot(n, d))) * norm(c->pt);
	gnormal(c->pt, n);
	return c->fid == F_INC ? acos(-dot(n, u) / norm(u)) : norm(u);
}

/* x in [lo, hi] where q(c, x) = v, by halving */
static int solve(double (*q)(tctx *, double), tctx *c, double lo, double hi, double v, double *x)
{
	double a = q(c, lo) - v, m;
	int i;
	if (!(a * (q(c, hi) - v) <= 0))
		return E_NOSOL;
	for (i = 0; i < 60; i++) {
		*x = (lo + hi) / 2;
		m = q(c, *x) - v;
		if ((m > 0) == (a > 0))
			lo = *x;
		else
			hi = *x;
	}
	return 0;
}

/* range rate toward the point at range c->range on azimuth az */
static double range_rate(tctx *c, double az)
{
	double el, u[3];
	c->daz = az;
	if (solve(quantity, c, 0, M_PI / 2, c->range, &el))
		return HUGE_VAL;
	quantity(c, el);
	axpy(-1, c->s.r, c->pt, u);
	unit(u, u);
	return -dot(c->s.v, u);
}

/* the target points of c at the satellite state s and attitude M, 8 doubles apart in y; d: the
 * line of sight where the function has one */
static int points(tctx *c, double dt, const state *s, double M[3][3], double *y, double *d)
{
	double t, n[3], x, R[3][3];
	int k, err = 0;
	c->s = *s;
	memcpy(c->M, M, sizeof c->M);
	c->daz = c->az + c->azr * dt;
	x = c->v + c->vr * dt + c->vrr * dt * dt / 2;
	if (c->fid < F_STATION || c->fid > F_SC || c->fid == F_REFLECT)
		los_at(c, M, c->daz, c->el + c->elr * dt, d);
	switch (c->fid) {
	case F_INTER: case F_LIST:
		if (c->fid == F_INTER && c->type != USER_T)
			return dem_meet(c, s->r, d, y);
		if (!meet_alt(s->r, d, c->h, &t))
			return E_NOSOL;
		axpy(t, d, s->r, y);
		return 0;
	case F_TRAVEL: case F_MTRAVEL:
		for (k = 0; k < c->k; k++)
			axpy(C_LIGHT * (c->arr[k] + c->vr * dt), d, s->r, y + 8 * k);
		return 0;
	case F_MINTER: case F_REFLECT:
		for (k = 0; k < (c->fid == F_REFLECT ? 1 : c->k); k++)
			if (meet_alt(s->r, d, c->arr[k], &t))
				axpy(t, d, s->r, y + 8 * k);
			else
				return E_NOSOL;
		if (c->fid == F_REFLECT) {	/* the satellite mirrored by the surface */
			gnormal(y, n);
			axpy(-2 * dot(d, n), n, d, n);
			axpy(norm(d) * t, n, y, y + 8);
		}
		return 0;
	case F_GROUND: case F_INC: case F_RANGE: case F_ALT:
		if (!(err = solve(quantity, c, 0, M_PI / 2, x, &t)))
			quantity(c, t);
		memcpy(y, c->pt, sizeof c->pt);
		return err;
	case F_RR:
		if (!(err = solve(range_rate, c, 0, M_PI, x, &t)))
			range_rate(c, t);
		memcpy(y, c->pt, sizeof c->pt);
		return err;
	case F_STAR:	/* right ascension and declination in c->az, c->el */
		x = c->el + c->elr * dt;
		n[0] = cos(x) * cos(c->daz);
		n[1] = cos(x) * sin(c->daz);
		n[2] = sin(x);
		inert2ef(s->t, R);
		mvec(R, n, d, 0);
		break;
	case F_SUN: case F_MOON:
		body(c->fid == F_MOON, s->t, d);
		axpy(-1, s->r, d, d);
		break;
	case F_TANGENT:
		break;
	default:	/* a given point */
		for (k = 0; k < 3; k++)
			y[k] = c->pos[0][k] + c->pos[1][k] * dt + c->pos[2][k] * dt * dt / 2;
		if (c->fid == F_SC) {
			state o;
			state_at(&c->other, dt + (c->s0.t - c->other.t) * DAY, &o);
			memcpy(y, o.r, sizeof o.r);
		}
		if (c->fid == F_STATION && dt == 0) {
			gnormal(y, n);
			axpy(-1, y, s->r, d);
			err = dot(n, d) < sin(c->minel) * norm(d) ? E_NOSOL : 0;
			memset(d, 0, 3 * sizeof *d);
		}
		return err;
	}
	unit(d, d);
	if ((err = tangent(s->r, d, &t)))
		return err;
	axpy(t, d, s->r, y);
	return 0;
}

/* at dt [s]: the targets, the Earth meeting and the atmosphere exit of their line of sight */
static int tgt_eval(void *p, double dt, double *y)
{
	tctx *c = p;
	const cstra *e = &c->a->ef;
	state s;
	double M[3][3], d[3] = { 0, 0, 0 }, *q, t, la, lo;
	int i, k, hit, err;
	state_at(&c->s0, dt, &s);
	for (i = 0; i < 9; i++)
		M[i / 3][i % 3] = e->m[i / 3][i % 3] + dt * e->md[i / 3][i % 3]
			+ dt * dt / 2 * e->m2d[i / 3][i % 3];
	if ((err = points(c, dt, &s, M, y, d)))
		return err;
	if (norm(d) == 0)
		axpy(-1, s.r, y, d);
	unit(d, d);
	for (k = 0; k <= c->k + 1; k++) {
		q = y + 8 * k;
		if (k >= c->k) {
			hit = k == c->k ? meet_alt(s.r, d, 0, &t)
				: c->top > 0 && meet_alt(s.r, d, c->top, &t);
			if (dt == 0)
				*(k == c->k ? &c->earth : &c->atm) = hit;
			axpy(hit ? t : 0, d, s.r, q);
			if (k > c->k)
				break;
		}
		ef2geod(q, &la, &lo, q + 3);
		axpy(-1, s.r, q, q + 5);
		q[4] = unit(q + 5, q + 5);
	}
	return 0;
}

static int tgt_run(tctx *c, long deriv, int nlos, tset *t)
{
	int n = TSIZE(c->k);
	t->y = calloc(3 * n, sizeof *t->y);
	t->status = rates(tgt_eval, c, n, deriv, t->y, t->y + n, t->y + 2 * n);
	t->fn = c->fid;
	t->deriv = deriv;
	t->tref = -1;
	t->s = c->s0;
	azel_basis(c->a->ef.azel, t->m);
	mmul(t->m, c->a->ef.m, t->m);
	t->k = c->k;
	t->nlos = nlos;
	t->earth = c->earth;
	t->atm = c->atm;
	return t->status;
}

static void tg_drop(JNIEnv *env, hdr *h)
{
	target *g = (target *) h;
	int i;
	for (i = 0; i < g->n; i++)
		free(g->s[i].y);
	free(g->s);
}

static void tg_dup(JNIEnv *env, hdr *h)
{
	target *g = (target *) h;
	tset *s = g->s;
	int i, n;
	g->s = malloc(g->n * sizeof *s);
	memcpy(g->s, s, g->n * sizeof *s);
	for (i = 0; i < g->n; i++) {
		n = 3 * TSIZE(s[i].k) * sizeof *s->y;
		g->s[i].y = malloc(n);
		memcpy(g->s[i].y, s[i].y, n);
	}
}

/* the Target's counts of user and line-of-sight targets */
static void counts(JNIEnv *env, jobject o, const target *g)
{
	long u = 0, l = 0;
	int i;
	for (i = 0; g && i < g->n; i++)
		if (!g->s[i].status) {
			u += g->s[i].k - g->s[i].nlos;
			l += g->s[i].nlos;
		}
	setJ(env, o, "numUserTarget", u);
	setJ(env, o, "numLosTarget", l);
}

static target *tg_new(JNIEnv *env, jobject o, tctx *c, int n)
{
	target *g = (target *) obj_new(env, o, K_TARGET, sizeof *g, tg_drop, tg_dup);
	g->h.sat = c->sat;
	g->n = n;
	g->s = calloc(n, sizeof *g->s);
	return g;
}

/* the context of a target function of o; gives 0 after throwing */
static int begin(JNIEnv *env, jobject o, jobject sat, long fid, tctx *c)
{
	memset(c, 0, sizeof *c);
	c->env = env;
	c->fid = fid;
	c->a = (attitude *) obj_find(env, getL(env, o, "attitude", "LDORSAZA/Attitude;"), K_ATTITUDE);
	if (!c->a || !c->a->set || to_ef(&c->a->st, &c->s0)) {
		perr(env, EL_TARGET, E_NOINIT, 0, "the Target's Attitude was never computed");
		return 0;
	}
	c->dem = getL(env, o, "demId", "LDORSAZA/DemId;");
	c->top = atmos_top(env, getL(env, o, "atmosId", "LDORSAZA/AtmosId;"));
	c->sat = sat ? getJ(env, sat, "satId") : 0;
	c->k = 1;
	return 1;
}

/* runs c into the single target set of o, or throws */
static void single(JNIEnv *env, jobject o, tctx *c, long deriv, int nlos, long iray, double freq)
{
	target *g = tg_new(env, o, c, 1);
	int err = tgt_run(c, deriv, nlos, g->s);
	g->s->iray = iray;
	g->s->freq = freq;
	if (err) {
		obj_erase(env, o);
		perr(env, EL_TARGET, E_NOSOL, err, "no target of function %ld", c->fid);
	}
	counts(env, o, err ? NULL : g);
}

/* n doubles of a, or NULL after throwing */
static double *arr_n(JNIEnv *env, jdoubleArray a, long n)
{
	double *v = malloc((n > 0 ? n : 1) * sizeof *v);
	if (n < 1 || darr(env, a, v, n) < n) {
		free(v);
		perr(env, EL_TARGET, E_SHORT, 0, "%ld values needed", n);
		return NULL;
	}
	return v;
}

#define BEGIN(F) tctx c; if (!begin(env, o, sat, F, &c)) return

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetInter(JNIEnv *env, jobject o, jobject sat,
	jlong losPar, jlong tarPar, jdouble tranOffset, jdouble timeOffset, jdouble maxTim,
	jdouble step, jdouble precision, jlong levelCode, jdouble height)
{
	BEGIN(F_INTER);
	if (tarPar < USER_T || tarPar > DEM_T)
		return perr(env, EL_TARGET, E_MODE, 0, "target type %ld", (long) tarPar);
	c.el = M_PI / 2;	/* the boresight: the elevation 90 axis */
	c.h = height;
	c.step = step;
	c.prec = precision;
	c.type = tarPar;
	single(env, o, &c, c.a->ef.deriv, 1, 0, 0);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetTravelTime(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble az, jdouble el, jdouble time, jdouble azr, jdouble elr, jdouble timer,
	jlong iray, jdouble freq)
{
	BEGIN(F_TRAVEL);
	c.az = az, c.el = el, c.azr = azr, c.elr = elr, c.vr = timer, c.arr = &time;
	single(env, o, &c, deriv, 0, iray, freq);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetGroundRange(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble h, jdouble az, jdouble gr, jdouble azr, jdouble grr, jdouble grrr)
{
	BEGIN(F_GROUND);
	c.h = h, c.az = az, c.v = gr, c.azr = azr, c.vr = grr, c.vrr = grrr;
	single(env, o, &c, deriv, 0, 0, 0);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetIncidenceAngle(JNIEnv *env, jobject o,
	jobject sat, jlong deriv, jdouble h, jdouble az, jdouble inc, jdouble azr)
{
	BEGIN(F_INC);
	c.h = h, c.az = az, c.v = inc, c.azr = azr;
	single(env, o, &c, deriv, 0, 0, 0);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetRange(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble range, jdouble az, jdouble h, jdouble ranger, jdouble azr)
{
	BEGIN(F_RANGE);
	c.v = range, c.az = az, c.h = h, c.vr = ranger, c.azr = azr;
	single(env, o, &c, deriv, 0, 0, 0);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetRangeRate(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble range, jdouble rr, jdouble h, jdouble rrr, jdouble freq)
{
	BEGIN(F_RR);
	c.range = range, c.v = rr, c.h = h, c.vr = rrr;
	single(env, o, &c, deriv, 0, 0, freq);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetTangent(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble az, jdouble el, jdouble azr, jdouble elr, jlong iray, jdouble freq)
{
	BEGIN(F_TANGENT);
	c.az = az, c.el = el, c.azr = azr, c.elr = elr;
	single(env, o, &c, deriv, 0, iray, freq);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetAltitude(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble h, jdouble az, jdouble azr, jlong iray, jdouble freq)
{
	BEGIN(F_ALT);
	c.v = h, c.az = az, c.azr = azr;
	single(env, o, &c, deriv, 0, iray, freq);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetStar(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble ra, jdouble dec, jdouble rar, jdouble decr, jlong iray, jdouble freq)
{
	BEGIN(F_STAR);
	c.az = ra, c.el = dec, c.azr = rar, c.elr = decr;
	single(env, o, &c, deriv, 0, iray, freq);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetTangentSun(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jlong iray, jdouble freq)
{
	BEGIN(F_SUN);
	single(env, o, &c, deriv, 0, iray, freq);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetTangentMoon(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jlong iray, jdouble freq)
{
	BEGIN(F_MOON);
	single(env, o, &c, deriv, 0, iray, freq);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetStation(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble lon, jdouble lat, jdouble h, jdouble minel)
{
	BEGIN(F_STATION);
	geod2ef(lat, lon, h, WGS_A, WGS_F, c.pos[0]);
	c.minel = minel;
	single(env, o, &c, deriv, 0, 0, 0);
}

/* a given point: position, velocity, acceleration (any may be NULL but the position) */
static void given(JNIEnv *env, jobject o, tctx *c, long deriv, jdoubleArray p, jdoubleArray v,
	jdoubleArray a)
{
	if (darr(env, p, c->pos[0], 3) < 3 || (v && darr(env, v, c->pos[1], 3) < 3)
		|| (a && darr(env, a, c->pos[2], 3) < 3))
		return perr(env, EL_TARGET, E_SHORT, 0, "3 coordinates a vector needed");
	single(env, o, c, deriv, 0, 0, 0);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetDRS(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdoubleArray pos, jdoubleArray vel)
{
	BEGIN(F_DRS);
	given(env, o, &c, deriv, pos, vel, NULL);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetGeneric(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdoubleArray pos, jdoubleArray vel, jdoubleArray acc)
{
	BEGIN(F_GENERIC);
	given(env, o, &c, deriv, pos, vel, acc);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetReflected(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jdouble az, jdouble el, jdouble h, jlong iray, jdoubleArray freq)
{
	double f = 0;
	BEGIN(F_REFLECT);
	c.az = az, c.el = el, c.arr = &h, c.k = 2;
	darr(env, freq, &f, 1);
	single(env, o, &c, deriv, 0, iray, f);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_targetSc(JNIEnv *env, jobject o, jobject sat,
	jobject tarSat, jobject att, jlong tracking)
{
	attitude *a = (attitude *) obj_find(env, att, K_ATTITUDE);
	BEGIN(F_SC);
	if (!a || !a->set || to_ef(&a->st, &c.other))
		return perr(env, EL_TARGET, E_NOINIT, 0, "the other Attitude was never computed");
	single(env, o, &c, c.a->ef.deriv, 0, 0, 0);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_multiTargetInter(JNIEnv *env, jobject o, jobject sat,
	jlong deriv, jlong flag, jdouble az, jdouble el, jlong n, jdoubleArray h, jdouble azr,
	jdouble elr, jlong iray, jdouble freq)
{
	double *v;
	BEGIN(F_MINTER);
	if (!(v = arr_n(env, h, n)))
		return;
	c.az = az, c.el = el, c.azr = azr, c.elr = elr, c.arr = v, c.k = n;
	single(env, o, &c, deriv, 0, iray, freq);
	free(v);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_multiTargetTravelTime(JNIEnv *env, jobject o,
	jobject sat, jlong deriv, jdouble az, jdouble el, jlong n, jdoubleArray t, jdouble azr,
	jdouble elr, jdouble tr, jlong iray, jdouble freq)
{
	double *v;
	BEGIN(F_MTRAVEL);
	if (!(v = arr_n(env, t, n)))
		return;
	c.az = az, c.el = el, c.azr = azr, c.elr = elr, c.vr = tr, c.arr = v, c.k = n;
	single(env, o, &c, deriv, 0, iray, freq);
	free(v);
}

/* number of values from lo to hi by step, 0 for none */
static int steps(double lo, double hi, double step)
{
	return hi == lo ? 1 : step > 0 && hi > lo ? (int) floor((hi - lo) / step + 1e-9) + 1 : 0;
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_targetListInter(JNIEnv *env, jobject o,
	jobject sat, jlong oFrame, jlong tarSys, jobject instr, jdouble timeRef)
{
	long type = instr ? getJ(env, instr, "type") : -1;
	jobject s = NULL, x;
	jobjectArray list = NULL;
	int n = 0, na = 1, ne = 1, i;
	jlong *nlos;
	jlongArray out;
	target *g;
	tctx c;
	if (!begin(env, o, sat, F_LIST, &c))
		return NULL;
	if (type == AZ_EL_LIST && (s = getL(env, instr, "azimuthElevationList",
		"LDORSAZA/AzimuthElevationList;")) && (list = getL(env, s, "azElList",
		"[LDORSAZA/AzimuthElevation;")))
		n = (*env)->GetArrayLength(env, list);
	else if (type == AZ_EL_STRIP || type == AZ_EL_GRID) {
		s = getL(env, instr, type == AZ_EL_STRIP ? "azimuthElevationStrip"
			: "azimuthElevationGrid", type == AZ_EL_STRIP ? "LDORSAZA/AzimuthElevationStrip;"
			: "LDORSAZA/AzimuthElevationGrid;");
		ne = s ? steps(getD(env, s, "minElevation"), getD(env, s, "maxElevation"),
			getD(env, s, "stepElevation")) : 0;
		if (type == AZ_EL_GRID && s)
			na = steps(getD(env, s, "minAzimuth"), getD(env, s, "maxAzimuth"),
				getD(env, s, "stepAzimuth"));
		n = na * ne;
	} else {
		perr(env, EL_TARGET, E_MODE, 0, "instrument data type %ld", type);
		return NULL;
	}
	if (n == 0) {
		perr(env, EL_TARGET, E_SHORT, 0, "no direction in the instrument data");
		return NULL;
	}
	g = tg_new(env, o, &c, n);
	nlos = calloc(n, sizeof *nlos);
	for (i = 0; i < n; i++) {
		if (list) {
			x = (*env)->GetObjectArrayElement(env, list, i);
			c.az = getD(env, x, "azimuth"), c.el = getD(env, x, "elevation");
			c.azr = getD(env, x, "azimuthRate"), c.elr = getD(env, x, "elevationRate");
			g->s[i].azi = g->s[i].eli = i;
		} else {
			g->s[i].azi = i / ne;
			g->s[i].eli = i % ne;
			c.az = type == AZ_EL_STRIP ? getD(env, s, "azimuth") : getD(env, s, "minAzimuth")
				+ i / ne * getD(env, s, "stepAzimuth");
			c.el = getD(env, s, "minElevation") + i % ne * getD(env, s, "stepElevation");
		}
		nlos[i] = tgt_run(&c, c.a->ef.deriv, 1, g->s + i) ? 0 : 1;
		g->s[i].tref = (long) timeRef;
		g->s[i].itype = type;
		g->s[i].az = c.az;
		g->s[i].el = c.el;
	}
	counts(env, o, g);
	out = (*env)->NewLongArray(env, n);
	(*env)->SetLongArrayRegion(env, out, 0, n, nlos);
	free(nlos);
	return newobj(env, "DORSAZA/TargetOutput", "(J[J)V", (jlong) 0, out);
}

JNIEXPORT jlong JNICALL Java_DORSAZA_Target_getTargetListEnumForWrapper(JNIEnv *env, jobject o,
	jlong method)
{
	return method == 0 ? F_LIST : -1;	/* XPCFI_TARGET_LIST_INTER_ID */
}

/* ---- kept targets */

static jobject pd(JNIEnv *env, long deriv, const double *y, int n, double k)
{
	return newobj(env, "DORSAZA/ParDer", "(JDDD)V", (jlong) deriv, y[0] * k, y[n] * k,
		y[2 * n] * k);
}

/* TargetData of target j of t (j == t->k: the Earth meeting), numbered num */
static jobject tdata(JNIEnv *env, const tset *t, int j, int num)
{
	int n = TSIZE(t->k), i;
	const double *y = t->y + 8 * j;
	double v[9];
	for (i = 0; i < 9; i++)
		v[i] = -y[5 + i % 3 + n * (i / 3)];
	return newobj(env, "DORSAZA/TargetData", "(JLDORSAZA/Coord;LDORSAZA/ParDer;LDORSAZA/ParDer;"
		"LDORSAZA/ParDer;LDORSAZA/Coord;LDORSAZA/Coord;)V", (jlong) num,
		new_coord(env, EF, t->deriv, y, y + n, y + 2 * n), pd(env, t->deriv, y + 3, n, 1),
		pd(env, t->deriv, y + 4, n, 1), pd(env, t->deriv, y + 4, n, 1 / C_LIGHT),
		new_coord(env, EF, t->deriv, v, v + 3, v + 6),
		new_coord(env, EF, t->deriv, y + 5, y + 5 + n, y + 5 + 2 * n));
}

JNIEXPORT jobjectArray JNICALL Java_DORSAZA_Target_getData(JNIEnv *env, jobject o)
{
	target *g = (target *) obj_get(env, o, K_TARGET, EL_TARGET);
	jobjectArray r = g ? newarr(env, "DORSAZA/TargetIdData", g->n) : NULL;
	jobject user, los, gen;
	int i, j, n, nu;
	for (i = 0; g && i < g->n; i++) {
		tset *t = g->s + i;
		double *x = t->y + 8 * (t->k + 1);
		n = TSIZE(t->k);
		nu = t->k - t->nlos;
		user = vnew(env);
		los = vnew(env);
		for (j = 0; !t->status && j < t->k; j++)
			vadd(env, j < nu ? user : los, tdata(env, t, j, j < nu ? j : j - nu));
		gen = newobj(env, "DORSAZA/GenericTargetData", "(JDLDORSAZA/Coord;JDJ)V",
			(jlong) t->tref, t->s.t, new_coord(env, EF, t->deriv, t->s.r, t->s.v, t->s.a),
			(jlong) t->iray, t->freq, (jlong) t->deriv);
		(*env)->SetObjectArrayElement(env, r, i, newobj(env, "DORSAZA/TargetIdData",
			"(LDORSAZA/GenericTargetData;JJLjava/util/Vector;Ljava/util/Vector;Z"
			"LDORSAZA/TargetData;LDORSAZA/Coord;)V", gen, (jlong) t->earth, (jlong) t->atm,
			user, los, (jboolean) t->earth, tdata(env, t, t->k, 0),
			new_coord(env, EF, t->deriv, x, x + n, x + 2 * n)));
	}
	return r;
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_eq(JNIEnv *env, jobject o, jobject t)
{
	obj_eq(env, o, t);
	if (!t)
		return;
	Java_DORSAZA_Attitude_eq(env, getL(env, o, "attitude", "LDORSAZA/Attitude;"),
		getL(env, t, "attitude", "LDORSAZA/Attitude;"));
	eq_field(env, o, t, "demId", "LDORSAZA/DemId;");
	eq_field(env, o, t, "atmosId", "LDORSAZA/AtmosId;");
	setJ(env, o, "numUserTarget", getJ(env, t, "numUserTarget"));
	setJ(env, o, "numLosTarget", getJ(env, t, "numLosTarget"));
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_satId(JNIEnv *env, jobject o)
{
	return sat_id(env, o);
}

JNIEXPORT void JNICALL Java_DORSAZA_Target_finalize(JNIEnv *env, jobject o)
{
	obj_erase(env, o);
}
