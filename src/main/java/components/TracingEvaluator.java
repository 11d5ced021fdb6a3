/*
 * Serves three roles, and the meaning of the two stored fields depends on the role. For evaluate
 * they are a trace section name and the Component to delegate to. For a they are an
 * ExpressionsRuntimeProvider and an ErrorCollector. For invoke they are passed to kb0.d together
 * with the argument.
 */
package components;

import android.os.Trace;

import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;

import registry.Component;
import registry.Evaluator;
import registry.Expression2;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.pa0;
import yads.ye_2;

public final class TracingEvaluator implements Evaluator, mf1, StoredValueProvider {
    public final Object prices;
    public final Object timestamp;

    public TracingEvaluator(Object prices, Object timestamp) {
        this.prices = prices;
        this.timestamp = timestamp;
    }

    public Object a(String name) {
        return ExpressionsRuntimeProvider.a((ExpressionsRuntimeProvider) this.prices, (ErrorCollector) this.timestamp, name);
    }

    @Override
    public Object evaluate(Expression2 expression) {
        String str = (String) this.prices;
        Component component = (Component) this.timestamp;
        // The finally block ends the section even when the wrapped evaluator throws, which keeps
        // the begin and end trace calls paired.
        try {
            Trace.beginSection(str);
            return component.evaluator.evaluate(expression);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public void invoke(Object obj) {
        kb0.d((ye_2) this.prices, (pa0) this.timestamp, (af_2) obj);
    }
}
