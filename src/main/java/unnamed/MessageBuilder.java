package unnamed;

public abstract class MessageBuilder
        implements Cloneable
{
    public final pi3 defaultInstance;
    public pi3 message;

    public MessageBuilder(final pi3 defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.h()) {
            aw0.k("Default instance must be immutable.");
            throw null;
        }
        this.message = (pi3)defaultInstance.j(4);
    }

    public final pi3 buildInitialized() {
        if (this.message.h()) {
            this.message.getClass();
            cj3.b.a(this.message.getClass()).a(this.message);
            this.message.e();
        }
        final pi3 message = this.message;
        message.getClass();
        if (pi3.i(message, true)) {
            return message;
        }
        throw new hj3();
    }

    public final void ensureMutable() {
        if (!this.message.h()) {
            final pi3 message = (pi3)this.defaultInstance.j(4);
            final pi3 message2 = this.message;
            cj3.b.a(message.getClass()).d(message, message2);
            this.message = message;
        }
    }

    @Override
    public final Object clone() {
        final MessageBuilder builder = (MessageBuilder)this.defaultInstance.j(5);
        if (this.message.h()) {
            this.message.getClass();
            cj3.b.a(this.message.getClass()).a(this.message);
            this.message.e();
        }
        builder.message = this.message;
        return builder;
    }
}
