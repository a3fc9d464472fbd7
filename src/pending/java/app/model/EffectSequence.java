/*
 * Both constructors run init, which sets order 1 and then adds three effects in sequence: a staged
 * effect with 2, a default effect, and a staged effect with 1.
 */
package app.model;

public final class EffectSequence extends SecretKey {

    public EffectSequence() {
        super();

        init();
    }

    public EffectSequence(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {

        setOrder(1);

        addEffect(new StagedEffect(2))
                .addEffect(new DefaultEffect())
                .addEffect(new StagedEffect(1));
    }
}
