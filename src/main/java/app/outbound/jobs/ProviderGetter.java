package app.outbound.jobs;

/**
 * Mode 0 returns owner.i(), and any other mode returns owner.e().
 */
public final class ProviderGetter extends k5.j_2 implements j5.a_2 {
    public final a.p_2 owner;
    public final int mode;

    public ProviderGetter(a.p_2 owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        int mode = this.mode;
        a.p_2 owner = this.owner;
        switch (mode) {
            case 0:
                return owner.i();
            default:
                return owner.e();
        }
    }
}
