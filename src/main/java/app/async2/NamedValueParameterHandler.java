/*
 * Adds one named value to a request builder; kind selects where it goes: kind 0 into the form
 * builder, kind 1 through addNamedValue, any other kind through putNamedValue. Every branch turns
 * the value into a string with toString and passes the encoded flag along, and a null value is
 * skipped without error.
 */
package app.async2;

import java.util.Objects;

public final class NamedValueParameterHandler extends RequestParameterHandler {
    public final int kind;
    public final String name;
    public final EndedState valueConverter;
    public final boolean encoded;

    public NamedValueParameterHandler(int i, final String str, boolean z) {
        this.kind = i;
        // All three branches store the same fields: a null name throws a NullPointerException with
        // the message "name == null", the converter is always EndedState.INSTANCE, and encoded is
        // kept as given.
        switch (i) {
            case 1:
                EndedState endedState = EndedState.INSTANCE;
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.valueConverter = endedState;
                this.encoded = z;
                return;
            case 2:
                EndedState endedState2 = EndedState.INSTANCE;
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.valueConverter = endedState2;
                this.encoded = z;
                return;
            default:
                EndedState endedState3 = EndedState.INSTANCE;
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.valueConverter = endedState3;
                this.encoded = z;
                return;
        }
    }

    @Override // app.async2.RequestParameterHandler
    public final void apply(Vendor builder, Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    // Throws if no converter is set; the value itself is converted only by
                    // toString.
                    this.valueConverter.getClass();
                    String obj2 = obj.toString();
                    // A toString result of null skips the field instead of adding it.
                    if (obj2 != null) {
                        net.jalvovia.FormPayload.Builder formBuilder = builder.formBuilder;
                        // Encoded chooses addEncoded, which takes the value as already encoded,
                        // over add; for name "q" and value 3, the form gets q with the string "3".
                        if (this.encoded) {
                            formBuilder.addEncoded(this.name, obj2);
                        } else {
                            formBuilder.add(this.name, obj2);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (obj != null) {
                    this.valueConverter.getClass();
                    String obj3 = obj.toString();
                    if (obj3 != null) {
                        // Kind 1 passes the name, string and encoded flag to addNamedValue on the
                        // builder.
                        builder.addNamedValue(this.name, obj3, this.encoded);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (obj != null) {
                    this.valueConverter.getClass();
                    String obj4 = obj.toString();
                    if (obj4 != null) {
                        // Other kinds use putNamedValue with the same three arguments.
                        builder.putNamedValue(this.name, obj4, this.encoded);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
