/*
 * Recomputes a receipt's reward and handles the other steps of a receipt details screen, with one
 * Lambda class whose selector picks what each instance does. Every branch works on the shared
 * owner presenter and its view. The default branch creates a selector-2 instance and later
 * dismisses the adapterHolder that selector 2 or 3 stores.
 */
package app.presenter2

import B1.a_2
import O4.b_2
import layouts.ButtonRowBinding
import app.holder.FlightSelectionBinding
import com.velvalix.app.model.BcspReceipt
import com.velvalix.app.ui.BcspReceiptDetailsActivity
import i.d_2
import java.util.concurrent.TimeUnit

// Callbacks of the receipt details presenter, chosen by selector.
class ReceiptDetailsCallback : kotlin.jvm.internal.Lambda<Unit>, (Any?) -> Unit {

	val owner: BcspScanBarcodesPresenter
	val selector: Int

	constructor(owner: BcspScanBarcodesPresenter, selector: Int) : super(1) {
		this.owner = owner
		this.selector = selector
	}

	override fun invoke(p1: Any?) {
		when (selector) {
			0 -> {
				// A null argument throws here. Only scanned products count, and a no-code product
				// uses noCodeReward. For example, scanned rewards of 1.5 and no-code 0.5, plus an
				// unscanned 2.0, give 2.0. Null products give 0.0.
				val bcspReceipt = (p1 as BcspReceipt?)!!
				val tempReceipt = bcspReceipt.copy(
					products = bcspReceipt.products,
					currentReward =
						bcspReceipt.products?.asIterable()
							?.filter { product -> product.isCodeScanned }
							?.sumOf { product  ->
								if (product.hasNoCode)
									product.noCodeReward
								else
									product.reward ?: 0.0
							}
							?: 0.0
				)
				owner.receipt = tempReceipt
				// totalReward mirrors the recomputed reward, and both are set before the view is
				// bound and tracking runs.
				owner.totalReward = owner.receipt?.currentReward ?: 0.0

				owner.receipt?.let {
					owner.view?.bindReceipt(it, false)
				}

				owner.trackReceiptSummary()
			}

			1 -> {
				// A null or non-Throwable argument throws a cast exception here.
				val e = p1 as Throwable
				owner.view?.setStateError(e)
			}

			2 -> {
				owner.view?.let { view ->
					val activity = view as BcspReceiptDetailsActivity
					val binding = ButtonRowBinding.inflate(activity.layoutInflater)
					val message = activity.getString(2132017397)

					binding.messageView.setText(message)
					binding.iconView.setImageResource(2131231282)

					val builder: a_2 = b_2(2132083001, activity)
					// m and s are set on builder.c before f() builds, and the result replaces any
					// earlier adapterHolder.
					val params = builder.c as d_2
					params.m = false
					params.s = binding.root
					activity.adapterHolder = builder.f()
				}
			}

			3 -> {
				owner.view?.let { view ->
					val activity = view as BcspReceiptDetailsActivity
					val binding = FlightSelectionBinding.inflate(activity.layoutInflater)
					// Requests the plural form for a count of 1, with 1 also passed as the format
					// argument.
					val message = activity.resources.getQuantityString(2131886081, 1, 1)

					binding.summaryText.setText(message)

					val builder: a_2 = b_2(2132083001, activity)
					val params = builder.c as d_2
					params.m = false
					params.s = binding.messageView
					activity.adapterHolder = builder.f()
				}
			}

			else -> {
				// Shows the notice dialog (selector 2) on subscription and dismisses it when the two
				// second timer completes on the main thread
				val timer = He.g_2.a.a(2L, TimeUnit.SECONDS).g(ze.b_2.a())
				// If the view or its adapterHolder is null, the final dismiss step does nothing.
				He.k(
					He.f_2(timer, ze.b_2.a(), 1),
					FunctionConsumer(ReceiptDetailsCallback(owner, 2), 13),
					Ee.d_2.c,
					Ee.d_2.b
				).b { (owner.view as BcspReceiptDetailsActivity?)?.adapterHolder?.dismiss() }.c()
			}
		}
	}
}
