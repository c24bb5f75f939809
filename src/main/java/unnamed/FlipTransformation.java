package unnamed;

/**
 * Overrides l so that b is reset and translated using values read from c; when inverted, the
 * translation is negated and a scale of -1 on x follows.
 */
public class FlipTransformation extends jk2 {

    public FlipTransformation(br2 viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void l(boolean inverted) {
        b.reset();
        if (!inverted) {
            b.postTranslate(c.G(), c.l() - c.F());
        } else {
            b.setTranslate(-(c.m() - c.H()), c.l() - c.F());
            b.postScale(-1f, 1f);
        }
    }
}
