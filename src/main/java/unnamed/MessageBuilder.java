/*
 * Builder over a working message made from an immutable default instance. ensureMutable replaces
 * the message with a fresh j(4) copy whenever h() is false. When h() is true, buildInitialized and
 * clone first run the schema's a and then e on the message.
 */
package unnamed;

public abstract class MessageBuilder
        implements Cloneable
{
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;

    public MessageBuilder(final GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A default instance whose h() returns true is refused through aw0.k before any message is
        // made.
        if (defaultInstance.h()) {
            aw0.k("Default instance must be immutable.");
            throw null;
        }
        this.message = (GeneratedMessageLite)defaultInstance.j(4);
    }

    public final GeneratedMessageLite buildInitialized() {
        if (this.message.h()) {
            this.message.getClass();
            Protobuf.b.a(this.message.getClass()).a(this.message);
            this.message.e();
        }
        final GeneratedMessageLite message = this.message;
        message.getClass();
        if (GeneratedMessageLite.i(message, true)) {
            return message;
        }
        throw new UninitializedMessageException();
    }

    public final void ensureMutable() {
        if (!this.message.h()) {
            final GeneratedMessageLite message = (GeneratedMessageLite)this.defaultInstance.j(4);
            final GeneratedMessageLite message2 = this.message;
            Protobuf.b.a(message.getClass()).d(message, message2);
            this.message = message;
        }
    }

    @Override
    public final Object clone() {
        final MessageBuilder builder = (MessageBuilder)this.defaultInstance.j(5);
        if (this.message.h()) {
            this.message.getClass();
            Protobuf.b.a(this.message.getClass()).a(this.message);
            this.message.e();
        }
        // After this, the clone and this builder hold the same message object; it is not copied
        // here.
        builder.message = this.message;
        return builder;
    }
}
