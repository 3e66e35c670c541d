/*
 * Parses path data left to right with a single cursor, pos, over the string held in data, so
 * parsePath sets both before any reader runs. parsePath takes a command letter or repeats the
 * previous one, resolves relative coordinates against the current point and hands each segment to
 * Path. nextFloat and nextFlag consume a value plus the separators around it. arcTo turns an
 * endpoint arc into cubics, using angle for signed angles. The per-call state lives in fields, so
 * one instance must not parse two strings at once.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.graphics.Path;

import java.text.ParseException;

/**
 * Turns the "d" attribute of an SVG path element into an android.graphics.Path. Handles every
 * path command (M L H V C S Q T A Z), absolute and relative, with implicit repetition of the last
 * command. Arcs are converted to cubic Bézier segments.
 */
public class SvgPathParser {
    private String data;
    /**
     * Index of the next unread character of data.
     */
    private int pos;

    /**
     * Throws ParseException, with the offset of the fault, for malformed data. A null or empty
     * string gives an empty path.
     */
    public Path parsePath(String pathData) throws ParseException {
        Path path = new Path();
        if (pathData == null) {
            return path;
        }
        data = pathData;
        pos = 0;
        float x = 0, y = 0;            // current point
        float startX = 0, startY = 0;  // start of the current subpath
        float ctrlX = 0, ctrlY = 0;    // last control point, for S and T
        // Previous command, read only by S and T to decide whether to reflect a control point; a
        // space means none yet.
        char prev = ' ';
        char cmd = ' ';
        skipSeparators();
        while (pos < data.length()) {
            char c = data.charAt(pos);
            // e and E are excluded so that an exponent is never taken for a command; only
            // nextFloat consumes them.
            if (Character.isLetter(c) && c != 'e' && c != 'E') {
                cmd = c;
                pos++;
            } else if (cmd == ' ' || cmd == 'Z' || cmd == 'z') {
                throw new ParseException("Path data must start with a command: " + c, pos);
            } else if (cmd == 'M') {
                // Coordinates after a moveto are implicit lineto commands.
                cmd = 'L';
            } else if (cmd == 'm') {
                cmd = 'l';
            }
            boolean rel = Character.isLowerCase(cmd);
            // Relative commands add the current point: at (10,10), "l5 0" gives lineTo(15,10).
            float ox = rel ? x : 0, oy = rel ? y : 0;
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    x = ox + nextFloat();
                    y = oy + nextFloat();
                    path.moveTo(x, y);
                    // Records the subpath start so that Z can return the current point there.
                    startX = x;
                    startY = y;
                    break;
                case 'L':
                    x = ox + nextFloat();
                    y = oy + nextFloat();
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + nextFloat();
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + nextFloat();
                    path.lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = ox + nextFloat(), y1 = oy + nextFloat();
                    // The second control point is kept in ctrlX/ctrlY so that a following S can
                    // reflect it.
                    ctrlX = ox + nextFloat();
                    ctrlY = oy + nextFloat();
                    x = ox + nextFloat();
                    y = oy + nextFloat();
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'S': {
                    // The first control point reflects the previous curve's second one.
                    boolean follows = "CcSs".indexOf(prev) >= 0;
                    // Reflecting through the current point: at (10,10) with a previous control
                    // point of (6,8), the first control point is (14,12). After any non-cubic
                    // command it is the current point itself.
                    float x1 = follows ? 2 * x - ctrlX : x;
                    float y1 = follows ? 2 * y - ctrlY : y;
                    ctrlX = ox + nextFloat();
                    ctrlY = oy + nextFloat();
                    x = ox + nextFloat();
                    y = oy + nextFloat();
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'Q':
                    ctrlX = ox + nextFloat();
                    ctrlY = oy + nextFloat();
                    x = ox + nextFloat();
                    y = oy + nextFloat();
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                case 'T': {
                    boolean follows = "QqTt".indexOf(prev) >= 0;
                    // ctrlX/ctrlY are overwritten here, so a chain of T commands reflects the
                    // control point computed by the previous T.
                    ctrlX = follows ? 2 * x - ctrlX : x;
                    ctrlY = follows ? 2 * y - ctrlY : y;
                    x = ox + nextFloat();
                    y = oy + nextFloat();
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                }
                case 'A': {
                    // Only the end point is offset by ox/oy; radii and rotation are absolute even
                    // in a relative arc.
                    float rx = nextFloat(), ry = nextFloat(), angle = nextFloat();
                    boolean largeArc = nextFlag(), sweep = nextFlag();
                    float ex = ox + nextFloat(), ey = oy + nextFloat();
                    arcTo(path, x, y, ex, ey, rx, ry, angle, largeArc, sweep);
                    // The current point moves only after arcTo, which needs the old point as the
                    // arc's start.
                    x = ex;
                    y = ey;
                    break;
                }
                case 'Z':
                    path.close();
                    // A relative command after Z measures from the subpath start.
                    x = startX;
                    y = startY;
                    break;
                default:
                    // pos - 1 is the offset of the unknown letter, which the loop has just
                    // consumed.
                    throw new ParseException("Unknown path command: " + cmd, pos - 1);
            }
            // Stored after the M to L rewrite, so a repeated moveto pair counts as L for the next
            // command.
            prev = cmd;
            // Trailing separators are consumed here so that trailing whitespace ends the loop
            // instead of being read as a number.
            skipSeparators();
        }
        return path;
    }

    private void skipSeparators() {
        while (pos < data.length()) {
            char c = data.charAt(pos);
            if (c == ',' || Character.isWhitespace(c)) {
                pos++;
            } else {
                break;
            }
        }
    }

    /**
     * Reads one number: optional sign, digits, fraction and exponent. "1.5.5" reads as 1.5 then
     * .5, and "1-2" as 1 then -2, as SVG allows.
     */
    private float nextFloat() throws ParseException {
        skipSeparators();
        int start = pos;
        int n = data.length();
        if (pos < n && (data.charAt(pos) == '-' || data.charAt(pos) == '+')) {
            pos++;
        }
        // At least one digit is needed before or after the point, so a lone "-" or "." throws at
        // its start offset.
        boolean digits = false;
        while (pos < n && Character.isDigit(data.charAt(pos))) {
            pos++;
            digits = true;
        }
        if (pos < n && data.charAt(pos) == '.') {
            pos++;
            while (pos < n && Character.isDigit(data.charAt(pos))) {
                pos++;
                digits = true;
            }
        }
        if (!digits) {
            throw new ParseException("Number expected", start);
        }
        // An exponent counts only when digits follow it. For "2e" pos backtracks to the e and the
        // value is 2. The main loop then reads the e as a number, and nextFloat throws "Number
        // expected".
        if (pos < n && (data.charAt(pos) == 'e' || data.charAt(pos) == 'E')) {
            int mark = pos;
            pos++;
            if (pos < n && (data.charAt(pos) == '-' || data.charAt(pos) == '+')) {
                pos++;
            }
            if (pos < n && Character.isDigit(data.charAt(pos))) {
                while (pos < n && Character.isDigit(data.charAt(pos))) {
                    pos++;
                }
            } else {
                pos = mark;
            }
        }
        // The scanned text always fits Float.parseFloat, which accepts a leading '+', ".5" and
        // "5.".
        float value = Float.parseFloat(data.substring(start, pos));
        skipSeparators();
        return value;
    }

    /**
     * Arc flags are a single 0 or 1 and need no separator after them.
     */
    private boolean nextFlag() throws ParseException {
        skipSeparators();
        if (pos < data.length()) {
            char c = data.charAt(pos);
            // A flag is exactly one character, so in "a5 5 0 0110 10" the flags are 0 and 1 and
            // the end point is (10,10).
            if (c == '0' || c == '1') {
                pos++;
                skipSeparators();
                return c == '1';
            }
        }
        throw new ParseException("Arc flag expected", pos);
    }

    /**
     * Endpoint-to-centre conversion of the SVG arc (SVG 1.1 implementation notes, F.6.5), then
     * one cubic per quarter turn or less.
     */
    private static void arcTo(Path path, float x0, float y0, float x1, float y1, float rx, float ry,
                              float angleDeg, boolean largeArc, boolean sweep) {
        // An arc whose end point equals its start draws nothing.
        if (x0 == x1 && y0 == y1) {
            return;
        }
        // A zero radius gives a straight line to the end point.
        if (rx == 0 || ry == 0) {
            path.lineTo(x1, y1);
            return;
        }
        double a = Math.abs(rx), b = Math.abs(ry);
        // The modulo keeps the rotation within one turn before it is converted to radians.
        double phi = Math.toRadians(angleDeg % 360);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        double dx = (x0 - x1) / 2.0, dy = (y0 - y1) / 2.0;
        // (x1p, y1p) is half the chord, rotated by minus phi into the ellipse's own axes.
        double x1p = cos * dx + sin * dy;
        double y1p = -sin * dx + cos * dy;
        // Radii too small to reach the end point are scaled up.
        double lambda = (x1p * x1p) / (a * a) + (y1p * y1p) / (b * b);
        if (lambda > 1) {
            a *= Math.sqrt(lambda);
            b *= Math.sqrt(lambda);
        }
        double num = a * a * b * b - a * a * y1p * y1p - b * b * x1p * x1p;
        double den = a * a * y1p * y1p + b * b * x1p * x1p;
        // max(0, …) absorbs a slightly negative num from rounding when lambda is close to 1. den
        // is zero only when the end points coincide, and that case returned earlier.
        double coef = Math.sqrt(Math.max(0, num / den));
        // Of the two possible centres, the flags pick the one that yields the requested arc size
        // and direction.
        if (largeArc == sweep) {
            coef = -coef;
        }
        double cxp = coef * a * y1p / b;
        double cyp = -coef * b * x1p / a;
        double cx = cos * cxp - sin * cyp + (x0 + x1) / 2.0;
        double cy = sin * cxp + cos * cyp + (y0 + y1) / 2.0;
        double theta1 = angle(1, 0, (x1p - cxp) / a, (y1p - cyp) / b);
        // dTheta comes from atan2 and so lies in (-π, π]. It is then forced to match the sweep
        // direction: -π/2 with sweep set becomes 3π/2.
        double dTheta = angle((x1p - cxp) / a, (y1p - cyp) / b, (-x1p - cxp) / a, (-y1p - cyp) / b);
        if (!sweep && dTheta > 0) {
            dTheta -= 2 * Math.PI;
        } else if (sweep && dTheta < 0) {
            dTheta += 2 * Math.PI;
        }
        // One segment per quarter turn or part of one: 3π/2 gives 3 segments. The 1e-7 stops an
        // exact quarter turn from rounding up to 2.
        int segments = (int) Math.ceil(Math.abs(dTheta) / (Math.PI / 2) - 1e-7);
        double delta = dTheta / segments;
        // For a quarter-turn segment, t is about 0.5523.
        double t = 4.0 / 3.0 * Math.tan(delta / 4);
        double theta = theta1;
        double px = x0, py = y0;
        for (int i = 0; i < segments; i++) {
            double c1 = Math.cos(theta), s1 = Math.sin(theta);
            double theta2 = theta + delta;
            double c2 = Math.cos(theta2), s2 = Math.sin(theta2);
            // Control points on the unit circle, then scaled, rotated and moved to the centre.
            double e1x = c1 - t * s1, e1y = s1 + t * c1;
            double e2x = c2 + t * s2, e2y = s2 - t * c2;
            double q1x = cx + a * e1x * cos - b * e1y * sin;
            double q1y = cy + a * e1x * sin + b * e1y * cos;
            double q2x = cx + a * e2x * cos - b * e2y * sin;
            double q2y = cy + a * e2x * sin + b * e2y * cos;
            px = cx + a * c2 * cos - b * s2 * sin;
            py = cy + a * c2 * sin + b * s2 * cos;
            // The last segment ends exactly on (x1, y1), so rounding cannot leave a gap before the
            // next command.
            if (i == segments - 1) {
                px = x1;
                py = y1;
            }
            path.cubicTo((float) q1x, (float) q1y, (float) q2x, (float) q2y, (float) px, (float) py);
            theta = theta2;
        }
    }

    private static double angle(double ux, double uy, double vx, double vy) {
        // Signed angle from u to v: atan2 of the cross product over the dot product, in (-π, π].
        return Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
    }
}
