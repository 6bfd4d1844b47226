/*
 * Base for types that convert themselves into a list of domain errors.
 */
package app.errors;

import com.ldf.solrevex.view.domain.model.Error;

import java.util.List;

public abstract class ErrorSource {
    public ErrorSource() {
    }

    public abstract List<Error> toErrorList();

    public ErrorSource(int i) {
    }
}
