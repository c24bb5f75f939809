/*
 * Single-method interface computing a float score from a go0 and an lx0.
 */
package unnamed;

public interface ScoreFunction {

  float score(go0 left, lx0 right);
}
