/*
 * Stand-in for the native library JCfiPointing (see base.c): vector and matrix algebra, frames,
 * Earth (WGS84) and time geometry shared by the other files.
 * A frame matrix M turns a vector of the parent frame into the frame: its rows are the frame's axes.
 * Quaternions are (q1, q2, q3, q4), q4 the scalar part.
 */
#include <math.h>
#include <string.h>
#include "jcfi.h"

double dot(const double *a, const double *b)
{
	return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
}

void cross(const double *a, const double *b, double *c)
{
	double t[3] = { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2],
		a[0] * b[1] - a[1] * b[0] };
	memcpy(c, t, sizeof t);
}

double norm(const double *a)
{
	return sqrt(dot(a, a));
}

/* u = a / |a|; gives |a| */
double unit(const double *a, double *u)
{
	double n = norm(a);
	int i;
	for (i = 0; i < 3; i++)
		u[i] = n > 0 ? a[i] / n : 0;
	return n;
}

/* out = k x + y */
void axpy(double k, const double *x, const double *y, double *out)
{
	int i;
	for (i = 0; i < 3; i++)
		out[i] = k * x[i] + y[i];
}

void ident(double M[3][3])
{
	int i, j;
	for (i = 0; i < 3; i++)
		for (j = 0; j < 3; j++)
			M[i][j] = i == j;
}

/* C = A B (C may be A or B) */
void mmul(const double A[3][3], const double B[3][3], double C[3][3])
{
	double T[3][3];
	int i, j;
	for (i = 0; i < 3; i++)
		for (j = 0; j < 3; j++)
			T[i][j] = A[i][0] * B[0][j] + A[i][1] * B[1][j] + A[i][2] * B[2][j];
	memcpy(C, T, sizeof T);
}

void mtr(const double A[3][3], double T[3][3])
{
	double S[3][3];
	int i, j;
	for (i = 0; i < 3; i++)
		for (j = 0; j < 3; j++)
			S[i][j] = A[j][i];
	memcpy(T, S, sizeof S);
}

/* y = A x, or y = A^T x when tr */
void mvec(const double A[3][3], const double *x, double *y, int tr)
{
	double t[3];
	int i;
	for (i = 0; i < 3; i++)
		t[i] = tr ? A[0][i] * x[0] + A[1][i] * x[1] + A[2][i] * x[2] : dot(A[i], x);
	memcpy(y, t, sizeof t);
}

/* frame matrix of a frame turned by ang about its axis ax (0 X, 1 Y, 2 Z) */
void rotax(int ax, double ang, double M[3][3])
{
	int i = (ax + 1) % 3, j = (ax + 2) % 3;
	ident(M);
	M[i][i] = M[j][j] = cos(ang);
	M[i][j] = sin(ang);
	M[j][i] = -sin(ang);
}

/* frame turned by yaw about Z, then pitch about Y, then roll about X: a = roll, pitch, yaw */
void euler(const double a[3], double M[3][3])
{
	double R[3][3];
	rotax(2, a[2], M);
	rotax(1, a[1], R);
	mmul(R, M, M);
	rotax(0, a[0], R);
	mmul(R, M, M);
}

void quat2m(const double q0[4], double M[3][3])
{
	double q[4], n = sqrt(q0[0] * q0[0] + q0[1] * q0[1] + q0[2] * q0[2] + q0[3] * q0[3]);
	double x, y, z, w;
	int i;
	for (i = 0; i < 4; i++)
		q[i] = q0[i] / n;
	x = q[0], y = q[1], z = q[2], w = q[3];
	M[0][0] = 1 - 2 * (y * y + z * z);
	M[1][1] = 1 - 2 * (x * x + z * z);
	M[2][2] = 1 - 2 * (x * x + y * y);
	M[0][1] = 2 * (x * y + z * w);
	M[1][0] = 2 * (x * y - z * w);
	M[0][2] = 2 * (x * z - y * w);
	M[2][0] = 2 * (x * z + y * w);
	M[1][2] = 2 * (y * z + x * w);
	M[2][1] = 2 * (y * z - x * w);
}

/* frame whose Z axis is along z and whose X axis is toward x */
void frame(const double *z, const double *x, double M[3][3])
{
	unit(z, M[2]);
	cross(M[2], x, M[1]);
	unit(M[1], M[1]);
	cross(M[1], M[2], M[0]);
}

/* rows of B: the axes that mean azimuth 0, azimuth 90 and elevation 90; all zero: X, Y, Z */
void azel_basis(const long def[3], double B[3][3])
{
	static const long dflt[3] = { 0, 2, 4 };
	const long *d = def[0] || def[1] || def[2] ? def : dflt;
	int i;
	for (i = 0; i < 3; i++) {
		memset(B[i], 0, sizeof B[i]);
		B[i][d[i] / 2] = d[i] % 2 ? -1 : 1;
	}
}

/* line of sight of azimuth az and elevation el in the frame */
void los(const long def[3], double az, double el, double *d)
{
	double B[3][3], c[3] = { cos(el) * cos(az), cos(el) * sin(az), sin(el) };
	azel_basis(def, B);
	mvec(B, c, d, 1);
}

/* frame turned so that its elevation 90 axis points to (az, el): by az about that axis,
 * then by 90 deg - el about the turned azimuth 90 axis */
void tilt(const long def[3], double az, double el, double M[3][3])
{
	double B[3][3], R[3][3];
	azel_basis(def, B);
	rotax(2, az, M);
	rotax(1, M_PI / 2 - el, R);
	mmul(R, M, M);
	mmul(M, B, M);
	mtr(B, B);
	mmul(B, M, M);
}

/* ---- Earth and time */

/* point at geodetic latitude, longitude and altitude over the ellipsoid of axis a, flattening f */
void geod2ef(double lat, double lon, double h, double a, double f, double *r)
{
	double e2 = f * (2 - f), n = a / sqrt(1 - e2 * sin(lat) * sin(lat));
	r[0] = (n + h) * cos(lat) * cos(lon);
	r[1] = (n + h) * cos(lat) * sin(lon);
	r[2] = (n * (1 - e2) + h) * sin(lat);
}

/* geodetic latitude, longitude and altitude over WGS84 of r */
void ef2geod(const double *r, double *lat, double *lon, double *h)
{
	double e2 = WGS_F * (2 - WGS_F), p = hypot(r[0], r[1]), n = WGS_A, la = atan2(r[2], p);
	int i;
	for (i = 0; i < 8; i++) {
		n = WGS_A / sqrt(1 - e2 * sin(la) * sin(la));
		la = atan2(r[2] + e2 * n * sin(la), p);
	}
	*lat = la;
	*lon = atan2(r[1], r[0]);
	*h = fabs(cos(la)) > 1e-6 ? p / cos(la) - n : fabs(r[2]) - n * (1 - e2);
}

/* outward geodetic normal at r */
void gnormal(const double *r, double *n)
{
	double lat, lon, h;
	ef2geod(r, &lat, &lon, &h);
	n[0] = cos(lat) * cos(lon);
	n[1] = cos(lat) * sin(lon);
	n[2] = sin(lat);
}

/* frame matrix from an inertial frame to Earth-fixed at t [MJD2000]: the Earth rotation angle */
void inert2ef(double t, double M[3][3])
{
	rotax(2, 2 * M_PI * fmod(0.7790572732640 + 1.00273781191135448 * (t - 0.5), 1.0), M);
}

/* the state in Earth-fixed terms; E_MODE for a frame out of EnumPointing's list */
int to_ef(const state *in, state *out)
{
	double M[3][3], w[3] = { 0, 0, WE }, t[3];
	*out = *in;
	if (in->cs == EF)
		return 0;
	if (in->cs < 1 || in->cs > FRAME_MAX)
		return E_MODE;
	inert2ef(in->t, M);
	out->cs = EF;
	mvec(M, in->r, out->r, 0);
	mvec(M, in->v, out->v, 0);
	mvec(M, in->a, out->a, 0);
	cross(w, out->r, t);
	axpy(-1, t, out->v, out->v);
	cross(w, out->v, t);
	axpy(-2, t, out->a, out->a);
	cross(w, out->r, t);
	cross(w, t, t);
	axpy(-1, t, out->a, out->a);
	return 0;
}

/* the state dt seconds later, along its velocity and acceleration */
void state_at(const state *s, double dt, state *out)
{
	*out = *s;
	out->t += dt / DAY;
	axpy(dt, s->v, s->r, out->r);
	axpy(dt * dt / 2, s->a, out->r, out->r);
	axpy(dt, s->a, s->v, out->v);
}

/* index i and weight w of t between x[i] and x[i + 1] (x rising), clamped to the ends */
int seg(const double *x, int n, double t, double *w)
{
	int i = 0;
	while (i < n - 2 && t > x[i + 1])
		i++;
	*w = n < 2 || x[i + 1] == x[i] ? 0 : (t - x[i]) / (x[i + 1] - x[i]);
	*w = *w < 0 ? 0 : *w > 1 ? 1 : *w;
	return i;
}

/* y = f(ctx, 0, y) and, where deriv asks, its first and second derivatives [/s, /s2] by central
 * differences of f(ctx, dt, ...) over dt = 1 s; n: the size of y */
int rates(int (*f)(void *, double, double *), void *ctx, int n, long deriv, double *y,
	double *yd, double *y2d)
{
	double p[n], m[n];
	int i, err = f(ctx, 0, y);
	memset(yd, 0, n * sizeof *yd);
	memset(y2d, 0, n * sizeof *y2d);
	if (err || deriv < 1 || (err = f(ctx, 1, p)) || (err = f(ctx, -1, m)))
		return err;
	for (i = 0; i < n; i++) {
		yd[i] = (p[i] - m[i]) / 2;
		if (deriv >= 2)
			y2d[i] = p[i] - 2 * y[i] + m[i];
	}
	return 0;
}

/* parameters t[0] <= t[1] where the line p + t d meets the ellipsoid of axes a, b; 0: it misses */
int meet(const double *p, const double *d, double a, double b, double *t)
{
	double P[3] = { p[0] / a, p[1] / a, p[2] / b }, D[3] = { d[0] / a, d[1] / a, d[2] / b };
	double A = dot(D, D), B = dot(P, D), disc = B * B - A * (dot(P, P) - 1);
	if (disc < 0 || A == 0)
		return 0;
	t[0] = (-B - sqrt(disc)) / A;
	t[1] = (-B + sqrt(disc)) / A;
	return 1;
}

/* first t >= 0 where the ray p + t d (d a unit vector) reaches the geodetic altitude h; 0: never */
int meet_alt(const double *p, const double *d, double h, double *t)
{
	double tt[2], q[3], n[3], la, lo, al, k;
	int i;
	if (!meet(p, d, WGS_A + h, WGS_A * (1 - WGS_F) + h, tt) || tt[1] < 0)
		return 0;
	*t = tt[0] >= 0 ? tt[0] : tt[1];
	for (i = 0; i < 4; i++) {
		axpy(*t, d, p, q);
		ef2geod(q, &la, &lo, &al);
		gnormal(q, n);
		if (fabs(k = dot(d, n)) > 1e-6)
			*t -= (al - h) / k;
	}
	return 1;
}

/* sum of k[0] sin (or cos) of k[1] + k[2] T [deg] */
static double series(const double (*k)[3], int n, double T, int cosine)
{
	double s = 0, a;
	int i;
	for (i = 0; i < n; i++) {
		a = (k[i][1] + k[i][2] * T) * M_PI / 180;
		s += k[i][0] * (cosine ? cos(a) : sin(a));
	}
	return s;
}

/* Earth-fixed position [m] of the Sun (moon 0) or the Moon (moon 1) at t [MJD2000], from short
 * analytic series of their ecliptic longitude, latitude [deg] and distance */
void body(int moon, double t, double *p)
{
	static const double lam[][3] = { { 6.29, 134.9, 477198.85 }, { -1.27, 259.2, -413335.38 },
		{ 0.66, 235.7, 890534.23 }, { 0.21, 269.9, 954397.70 }, { -0.19, 357.5, 35999.05 },
		{ -0.11, 186.6, 966404.05 } };
	static const double bet[][3] = { { 5.13, 93.3, 483202.03 }, { 0.28, 228.2, 960400.87 },
		{ -0.28, 318.3, 6003.18 }, { -0.17, 217.6, -407332.20 } };
	static const double par[][3] = { { 0.0518, 134.9, 477198.85 }, { 0.0095, 259.2, -413335.38 },
		{ 0.0078, 235.7, 890534.23 }, { 0.0028, 269.9, 954397.70 } };
	double n = t - 0.5, T = n / 36525, g = (357.528 + 0.9856003 * n) * M_PI / 180;
	double eps = (23.439 - 4e-7 * n) * M_PI / 180, l, b, r, q[3], M[3][3];
	if (moon) {
		l = (218.32 + 481267.883 * T + series(lam, 6, T, 0)) * M_PI / 180;
		b = series(bet, 4, T, 0) * M_PI / 180;
		r = WGS_A / sin((0.9508 + series(par, 4, T, 1)) * M_PI / 180);
	} else {
		l = (280.460 + 0.9856474 * n + 1.915 * sin(g) + 0.020 * sin(2 * g)) * M_PI / 180;
		b = 0;
		r = (1.00014 - 0.01671 * cos(g) - 0.00014 * cos(2 * g)) * 1.495978707e11;
	}
	q[0] = r * cos(b) * cos(l);
	q[1] = r * (cos(eps) * cos(b) * sin(l) - sin(eps) * sin(b));
	q[2] = r * (sin(eps) * cos(b) * sin(l) + cos(eps) * sin(b));
	inert2ef(t, M);
	mvec(M, q, p, 0);
}
