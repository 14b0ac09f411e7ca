/*
 * Stand-in for the native library JCfiPointing (see base.c): the extra outputs of Target. Each
 * family computes its outputs from a kept target and the satellite at a time offset; rates come
 * from differencing those (shared helper rates). The single forms take the first target of the
 * type path (XPCFI_USER_TARGET_TYPE or a line-of-sight type) of the last target function, the
 * list forms that target for each direction of the last targetListInter.
 */
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include "jcfi.h"
#include "DORSAZA_Target.h"

enum { X_VECTOR, X_MAIN, X_AUX, X_SUN, X_MOON, X_EF, X_SPEC };
static const int xsize[] = { 8, 11, 8, 3, 3, 12, 6 };

typedef struct {
	const tset *t;
	int j;			/* the target */
	long sys;		/* frame of extraVector */
	double freq;
} ectx;

/* azimuth from north toward east and elevation of d seen from the point at */
static void topo(const double *at, const double *d, double *out)
{
	double n[3], e[3], up[3], z[3] = { 0, 0, 1 };
	gnormal(at, up);
	cross(z, up, e);
	unit(e, e);
	cross(up, e, n);
	out[0] = atan2(dot(d, e), dot(d, n));
	out[1] = asin(dot(d, up) / norm(d));
}

/* azimuth and elevation of d in the attitude frame */
static void attae(const tset *t, const double *d, double *out)
{
	double q[3];
	mvec(t->m, d, q, 0);
	out[0] = atan2(q[1], q[0]);
	out[1] = asin(q[2] / norm(q));
}

/* the outputs of family f for the target p (velocity pv) and satellite s; layouts:
 * X_VECTOR: target position [3], velocity [3] (in frame e->sys), range, range rate
 * X_MAIN: target latitude, longitude, altitude; azimuth, elevation of the satellite seen from the
 *	target, topocentric; of the target from the satellite, topocentric; of the target from the
 *	satellite in the attitude frame; of the satellite from the target in the attitude frame
 * X_AUX: cross-track distance of the target from the ground track, radius of curvature along the
 *	line of sight, target speed, mean and true local solar time [h], distance of the target from
 *	the satellite nadir, look direction (1 right of the track, -1 left), along-track distance
 *	from the satellite nadir to the target's foot on the ground track
 * X_SUN, X_MOON: azimuth, elevation, distance of the body from the target
 * X_EF: target position [3], velocity [3], unit line of sight [3], range, range rate, Doppler
 *	shift at e->freq [Hz]
 * X_SPEC: reflection point [3] on the ellipsoid between satellite and target, its latitude,
 *	longitude and angle of incidence */
static int family(int f, const ectx *e, const double *p, const double *pv, const state *s,
	double *out)
{
	double d[3], u[3], w[3], n[3], h[3], q[3], M[3][3], lat, lon, alt, k, x;
	int i;
	axpy(-1, s->r, p, d);
	unit(d, u);
	axpy(-1, s->v, pv, w);
	ef2geod(p, &lat, &lon, &alt);
	switch (f) {
	case X_VECTOR: case X_EF:
		memcpy(out, p, sizeof d);
		memcpy(out + 3, pv, sizeof d);
		if (f == X_VECTOR && e->sys != EF) {
			if (e->sys < 1 || e->sys > FRAME_MAX)
				return E_MODE;
			inert2ef(s->t, M);
			cross((double[3]) { 0, 0, WE }, p, q);
			axpy(1, q, out + 3, out + 3);
			mvec(M, out, out, 1);
			mvec(M, out + 3, out + 3, 1);
		}
		out[f == X_EF ? 9 : 6] = norm(d);
		out[f == X_EF ? 10 : 7] = dot(w, u);
		if (f == X_EF) {
			memcpy(out + 6, u, sizeof u);
			out[11] = -e->freq * dot(w, u) / C_LIGHT;
		}
		return 0;
	case X_MAIN:
		out[0] = lat, out[1] = lon, out[2] = alt;
		axpy(-1, d, (double[3]) { 0, 0, 0 }, q);
		topo(p, q, out + 3);
		topo(s->r, d, out + 5);
		attae(e->t, d, out + 7);
		attae(e->t, q, out + 9);
		return 0;
	case X_AUX:
		unit(s->r, n);
		unit(p, q);
		cross(s->r, s->v, h);		/* pole of the ground track */
		unit(h, h);
		x = dot(q, h);
		topo(p, u, w);			/* w[0]: azimuth of the line of sight */
		k = 1 - WGS_F * (2 - WGS_F) * sin(lat) * sin(lat);
		out[0] = norm(p) * asin(x);
		out[1] = 1 / (pow(cos(w[0]), 2) * k * sqrt(k) / (WGS_A * (1 - WGS_F * (2 - WGS_F)))
			+ pow(sin(w[0]), 2) * sqrt(k) / WGS_A);
		out[2] = norm(pv);
		out[3] = fmod(fmod(s->t, 1) * 24 + lon * 12 / M_PI + 48, 24);
		body(0, s->t, d);
		out[4] = fmod(12 + (lon - atan2(d[1], d[0])) * 12 / M_PI + 48, 24);
		out[5] = norm(p) * acos(fmin(1, dot(n, q)));
		out[6] = x < 0 ? 1 : -1;
		cross(h, n, d);			/* along the track */
		out[7] = norm(p) * atan2(dot(q, d), dot(q, n));
		return 0;
	case X_SUN: case X_MOON:
		body(f == X_MOON, s->t, d);
		axpy(-1, p, d, d);
		topo(p, d, out);
		out[2] = norm(d);
		return 0;
	}
	/* X_SPEC: the shortest path from the satellite by way of q on the ellipsoid to the target, where
	 * the normal halves its two lines: steps down its slope from the target's foot */
	geod2ef(lat, lon, 0, WGS_A, WGS_F, q);
	for (i = 0;; i++) {
		axpy(-1, q, s->r, d);
		axpy(-1, q, p, h);
		k = 1 / unit(d, d) + 1 / unit(h, h) + 2 / WGS_A;	/* its curvature at most */
		gnormal(q, n);
		if (i == 300)
			break;
		axpy(1, d, h, w);
		axpy(-dot(w, n), n, w, w);
		axpy(1 / k, w, q, q);
		ef2geod(q, &lat, &lon, &alt);
		geod2ef(lat, lon, 0, WGS_A, WGS_F, q);
	}
	memcpy(out, q, sizeof q);
	out[3] = lat;
	out[4] = lon;
	out[5] = acos(fmin(1, dot(n, d)));
	return 0;
}

typedef struct {
	ectx e;
	int f;
} xctx;

static int x_eval(void *c, double dt, double *out)
{
	xctx *x = c;
	const tset *t = x->e.t;
	int n = TSIZE(t->k), i;
	const double *y = t->y + 8 * x->e.j;
	double p[3], pv[3];
	state s;
	for (i = 0; i < 3; i++) {
		p[i] = y[i] + dt * y[n + i] + dt * dt / 2 * y[2 * n + i];
		pv[i] = y[n + i] + dt * y[2 * n + i];
	}
	state_at(&t->s, dt, &s);
	return family(x->f, &x->e, p, pv, &s, out);
}

/* output i of X_MAIN (X_AUX): its mask bits for the value, its rate and second rate */
static long xbit(int f, int i, int r)
{
	static const long aux[8][3] = { { 0x1, 0x4, 0x8 }, { 0x2, 0x10, 0x20 }, { 0x40 }, { 0x80 },
		{ 0x100 }, { 0x200, 0x400, 0x800 }, { 0x1000 }, { 0x2000, 0x4000, 0x8000 } };
	return f == X_AUX ? aux[i][r] : 1L << (3 * (i < 3 ? 0 : (i - 1) / 2) + r);
}

/* family f of target set t: the first target of type path; outputs selected by mask */
static int run(int f, const tset *t, long path, long sys, long mask, double freq, double *y)
{
	int n = xsize[f], i, r;
	xctx x = { { t, path == USER_T ? 0 : t->k - t->nlos, sys, freq }, f };
	if (path < USER_T || path > DEM_T)
		return E_MODE;
	if (t->status || x.e.j >= (path == USER_T ? t->k - t->nlos : t->k))
		return E_NOINIT;
	if ((r = rates(x_eval, &x, n, t->deriv, y, y + n, y + 2 * n)))
		return r;
	for (i = 0; (f == X_MAIN || f == X_AUX) && i < n; i++)
		for (r = 0; r < 3; r++)
			if (!(mask & xbit(f, i, r)))
				y[i + r * n] = 0;
	return 0;
}

static jobject single(JNIEnv *env, jobject o, int f, long path, long sys, long mask, double freq)
{
	target *g = (target *) obj_get(env, o, K_TARGET, EL_EXTRA);
	int n = xsize[f], err;
	double y[3 * n];
	if (!g)
		return NULL;
	if ((err = run(f, g->s, path, sys, mask, freq, y))) {
		perr(env, EL_EXTRA, err, 0, "target type %ld", path);
		return NULL;
	}
	return newobj(env, "DORSAZA/TargetExtra", "([D[D[D)V", newdarr(env, y, n),
		newdarr(env, y + n, n), newdarr(env, y + 2 * n, n));
}

static jobject list(JNIEnv *env, jobject o, int f, long path, long sys, double freq)
{
	target *g = (target *) obj_get(env, o, K_TARGET, EL_EXTRA);
	int n = xsize[f], i, err;
	double y[3 * n];
	jobjectArray r;
	if (g && g->s->fn != F_LIST)
		perr(env, EL_EXTRA, E_NOINIT, 0, "the last target function was no targetListInter");
	if (!g || g->s->fn != F_LIST)
		return NULL;
	r = newarr(env, "DORSAZA/TargetExtraResults", g->n);
	for (i = 0; i < g->n; i++) {
		const tset *t = g->s + i;
		memset(y, 0, sizeof y);
		err = run(f, t, path, sys, -1, freq, y);
		(*env)->SetObjectArrayElement(env, r, i, newobj(env, "DORSAZA/TargetExtraResults",
			"(JLDORSAZA/TargetInputInfo;[D[D[D)V", (jlong) (err ? err : t->status),
			newobj(env, "DORSAZA/TargetInputInfo", "(JLDORSAZA/TargetListInputInfo;)V",
			(jlong) t->fn, newobj(env, "DORSAZA/TargetListInputInfo", "(JDDJJ)V",
			(jlong) t->itype, t->az, t->el, (jlong) t->azi, (jlong) t->eli)),
			newdarr(env, y, n), newdarr(env, y + n, n), newdarr(env, y + 2 * n, n)));
	}
	return newobj(env, "DORSAZA/TargetExtraResultsList", "([LDORSAZA/TargetExtraResults;)V", r);
}

#define ENV JNIEnv *env, jobject o
JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraVector(ENV, jlong path, jlong sys, jlong c)
{
	return single(env, o, X_VECTOR, path, sys, c, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraMain(ENV, jlong path, jlong sys, jlong mask)
{
	return single(env, o, X_MAIN, path, sys, mask, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraAux(ENV, jlong path, jlong sys, jlong mask)
{
	return single(env, o, X_AUX, path, sys, mask, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraTargetToSun(ENV, jlong path, jlong sys,
	jlong c, jlong order, jdouble tol)
{
	return single(env, o, X_SUN, path, sys, c, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraTargetToMoon(ENV, jlong path, jlong sys,
	jlong c, jlong order, jdouble tol)
{
	return single(env, o, X_MOON, path, sys, c, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraEfTarget(ENV, jlong path, jlong sys, jlong c,
	jdouble freq)
{
	return single(env, o, X_EF, path, sys, c, freq);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraSpecularReflection(ENV, jlong path, jlong sys,
	jlong c, jdouble freq, jdouble tol)
{
	return single(env, o, X_SPEC, path, sys, c, freq);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraListVector(ENV, jlong path, jlong sys)
{
	return list(env, o, X_VECTOR, path, sys, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraListMain(ENV, jlong path, jlong sys)
{
	return list(env, o, X_MAIN, path, sys, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraListAux(ENV, jlong path, jlong sys)
{
	return list(env, o, X_AUX, path, sys, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraListTargetToSun(ENV, jlong path, jlong sys,
	jlong c, jdouble tol)
{
	return list(env, o, X_SUN, path, sys, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraListTargetToMoon(ENV, jlong path, jlong sys,
	jlong c, jdouble tol)
{
	return list(env, o, X_MOON, path, sys, 0);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraListEfTarget(ENV, jlong path, jlong sys,
	jdouble freq)
{
	return list(env, o, X_EF, path, sys, freq);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_Target_extraListSpecularReflection(ENV, jlong path,
	jlong sys, jdouble freq, jdouble tol)
{
	return list(env, o, X_SPEC, path, sys, freq);
}
