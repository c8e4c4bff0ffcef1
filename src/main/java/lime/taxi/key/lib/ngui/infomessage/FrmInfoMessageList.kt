/*
 * Shows a paged list of info messages, either current or archived, with the application's alert
 * messages always placed at the top. onStart triggers the first page request, and scrolling to the
 * end of the list requests later pages, with paneCount used as the page index. Each loaded page
 * and each change of the alerts goes through onMessagesLoaded, which rebuilds the adapter list and
 * the empty state. Archiving removes a message after the server confirms the change. A shared flow
 * of ids lets other screens mark a shown message as read.
 */
package lime.taxi.key.lib.ngui.infomessage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.geo.dpToPx
import app.geo.hide
import app.geo.setVisibilityByFlag
import app.geo.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lime.taxi.key.lib.R
import lime.taxi.key.lib.dao.Settings
import lime.taxi.key.lib.databinding.FrminfomessagelistBinding
import app.binding.MaterialCardBinding
import app.binding.SwipeCardBinding
import lime.taxi.key.lib.ngui.AbstractBaseFragmentKt
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.adapter.LimeRecyclerAdapter
import lime.taxi.key.lib.ngui.frmFcmMessage
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamReqUpdateInfoMessage
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessageSingle
import lime.taxi.taxiclient.webAPIv2.ParamRespInfoMessage
import lime.taxi.taxiclient.webAPIv2.ParamRespInfoMessageList

class FrmInfoMessageList : AbstractBaseFragmentKt<
        FrminfomessagelistBinding>(FrminfomessagelistBinding::inflate) {

    companion object {
        // Ids of info messages to be marked as read in the list
        private val infoMessageFlow =
            MutableSharedFlow<Long>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        fun newInstance(messageId: Long?, archived: Boolean): FrmInfoMessageList {
            val bundle = Bundle().apply {
                // The id is stored only when it is not null.
                messageId?.let { putLong("param_message_id", it) }
                putBoolean("param_archived", archived)
            }
            return FrmInfoMessageList().apply { setArguments(bundle) }
        }

        fun getInfoMessageFlow() = infoMessageFlow
    }

    private var archiveJob: Job? = null
    private var collectJob: Job? = null

    /**
     * Only valid on instances built by newInstance, because requireArguments throws when no
     * arguments were set. It picks both the title and which list the server is asked for.
     */
    private val isArchive by lazy { requireArguments().getBoolean("param_archived") }
    private val adapter = LimeRecyclerAdapter<Any>(false)

    /**
     * Number of pages loaded so far. It grows only when a request returns data, so a failed
     * request asks for the same page again on the next trigger.
     */
    private var paneCount = 0
    private var canLoadMore = false
    /**
     * The adapter size at the last end-of-list load, so the same size does not start another load.
     * It is reset to null after an archive request.
     */
    private var countAlertMessages: Int? = null

    private val settingsStore: Settings
        get() = orderManager.settings

    private val ioScope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main)

    private fun archive(item: ParamRespInfoMessage) {
        archiveJob = ioScope.launch {
            try {
                showLoading(true)

                val result = withContext(Dispatchers.IO) {
                    delay(2000)

                    return@withContext orderManager.updateInfoMessage(
                        ParamReqUpdateInfoMessage(
                            orderManager.settings.authRec,
                            item.id,
                            item.isRead,
                            true
                        )
                    )
                }

                countAlertMessages = null

                // A null result and an unsuccessful result both lead to the error dialog. The
                // finally block hides the progress view even when the job is cancelled.
                if (result != null && result.isSuccess) {
                    val items = adapter.items
                    items.remove(item)
                    adapter.setItems(items)
                } else {
                    AlertUtils.createAlertById(
                        R.string.archive_error
                    ).show(childFragmentManager, null)
                }
            } finally {
                showLoading(false)
            }
        }

    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scheduleLoadMoreCheck()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Up scrolls are ignored. A dy of zero still runs the check, so a list whose last item
            // is already visible can also trigger a load.
            if (dy >= 0) {
                scheduleLoadMoreCheck()
            }
        }
    }

    private fun initAdapter() {
        // Each item class is mapped to a holder factory and a card layout inflater. The first
        // callback opens the message screen, and the second archives the message.
        adapter.registerHolder(
            ParamRespInfoMessage::class.java,
            { item, parent ->
                InfoMessageItemHolder(
                    item,
                    parent,
                    { message: ParamRespInfoMessage ->
                        val intent = Intent().apply {
                            // The message screen is started as a separate activity and receives
                            // the message fields as extras.
                            setClass(requireContext(), frmFcmMessage::class.java)
                            putExtra("infoMessageId", message.id)
                            putExtra("title", message.title)
                            putExtra("body", message.subtitle)
                            putExtra("payloadtype", message.bodyType)
                            putExtra("payload", message.body)
                        }
                        startActivity(intent)
                    },
                    { message: ParamRespInfoMessage ->
                        archive(message)
                    }
                )
            },
            {
                SwipeCardBinding.inflate(
                    LayoutInflater.from(requireContext()), binding.list, false
                )
            }
        )

        adapter.registerHolder(
            ParamRespAlertMessageSingle::class.java,
            { item, parent ->
                AlertMessageItemHolder(
                    item,
                    parent,
                    clickListener = { openFragment(frmAlertMessage.newInstance(it)) }
                )
            },
            {
                MaterialCardBinding.inflate(
                    LayoutInflater.from(requireContext()), binding.list, false
                )
            }
        )
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(scrollListener)
    }


    private fun initExtras() {}

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        binding.statusBar.statusText.text =
            getString(if (isArchive) R.string.archived_messages else R.string.info_messages)

        binding.statusBar.llBack.setOnClickListenerWithDebounce { goBack() }

        initExtras()
        initAdapter()

        observeAlertMessages()
        viewLifecycleOwner.lifecycleScope.launch {
            getInfoMessageFlow().collect {
                // Only info messages are searched. Alert entries with the same id are skipped by
                // the type check.
                val item = adapter.items.lastOrNull { i ->
                    i is ParamRespInfoMessage && i.id == it
                } as? ParamRespInfoMessage

                if (item != null) {
                    val pos = adapter.items.indexOf(item)
                    if (pos > -1) {
                        // Messages that are already read are skipped, so a repeated id does not
                        // lower the saved unread count twice.
                        if (!item.isRead) {
                            settingsStore.currentConfig.apply {
                                // The decremented config is saved at once, so the unread count
                                // survives outside this screen.
                                unreadInfoMessagesCount--
                            }.also { settingsStore.setAndSaveCurrentConfig(it) }

                            item.isRead = true
                            adapter.notifyItemChanged(pos)
                        }
                    }
                }
            }
        }

        val layoutTransition = android.animation.LayoutTransition()
        // Animates the frame's size changes when the loading overlay inside it is shown or hidden.
        layoutTransition.enableTransitionType(
            android.animation.LayoutTransition.CHANGING
        )
        binding.frame.layoutTransition = layoutTransition
    }

    // Re-merges the alert messages into the list whenever they change, keeping the paging state
    private fun observeAlertMessages() {
        ClientApplication.getInstance().alertManager.messages
            .observe(viewLifecycleOwner) { onMessagesLoaded(ParamRespInfoMessageList(listOf(), canLoadMore)) }
    }

    /**
     * New messages are appended to adapter.items, old alerts are removed, and the current alerts
     * are put in front. For example, [A1, M1, M2] with new [M3] and alerts [A2] gives [A2, M1, M2,
     * M3].
     */
    private fun onMessagesLoaded(data: ParamRespInfoMessageList) {
        canLoadMore = data.isHasMoreMessages

        val items = adapter.items
        // The adapter's own list is extended in place before filtering, so loaded messages
        // accumulate across pages.
        data.messages?.let(items::addAll)

        val shownItems = items.filter {
            it !is ParamRespAlertMessageSingle
        }.toMutableList()

        val result = ClientApplication.getInstance().alertManager.messages.value

        val alertMessages = result?.messages ?: listOf()
        shownItems.addAll(0, alertMessages)

        adapter.setItems(shownItems)

        // paneCount has already been incremented, so this scroll happens only for the second page
        // onward. Alert-only updates never scroll because their page is empty.
        if (paneCount > 1 && data.messages.size > 0) {
            binding.list.post {
                binding.list.smoothScrollBy(0, dpToPx(48, requireContext()))
            }
        }

        updateEmptyState()
    }

    // Requests more messages once the last item of the list becomes visible
    private fun scheduleLoadMoreCheck() {
        // Posting waits for the pending layout, so the last visible position reflects newly set
        // items.
        binding.list.post {
            val alertMessagesNum = adapter.items.size
            val layoutManager = (binding.list.layoutManager as LinearLayoutManager)
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // The check passes when the last visible position is the final index. For example,
            // with 20 items and position 19 visible, 19 + 1 equals 20.
            if (lastVisibleItem + 1 == alertMessagesNum) {
                if (canLoadMore) {
                    if (countAlertMessages == null || countAlertMessages != adapter.items.size) {
                        countAlertMessages = adapter.items.size
                        refreshCounts()
                    }
                }
            }
        }
    }

    private fun refreshCounts() {
        ClientApplication.getInstance().alertManager.loadData()
        // Alerts are reloaded every time. Messages load only for the first page or while more are
        // available, and never while a previous request is still running.
        if ((paneCount == 0 || canLoadMore) && collectJob?.isActive != true) loadMessages()
    }

    // Asks the server for the next page of info messages and appends it
    private fun loadMessages() {
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) { orderManager.getInfoMessageList(isArchive, paneCount) }
            if (data != null) {
                // The counter is raised before onMessagesLoaded runs, so the scroll and loading
                // checks see the new page count.
                paneCount++
                onMessagesLoaded(data)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Every start refreshes the alerts. The message list is requested again only while paging
        // still allows it.
        refreshCounts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        collectJob?.cancel()
        archiveJob?.cancel()
    }

    private fun showLoading(value: Boolean) {
        if (value) {
            // From the second page on, the overlay frame is used. The first page uses the central
            // progress view instead.
            if (paneCount > 1) {
                binding.frame.show()
            } else {
                binding.progress.show()
            }
        } else {
            binding.progress.hide()
            binding.frame.hide()
        }
    }

    private fun updateEmptyState() {
        // The empty text is shown when the adapter has no items at all, alerts included.
        val isVisible = adapter.itemCount > 0
        binding.emptyText.setVisibilityByFlag(!isVisible)
        binding.list.setVisibilityByFlag(isVisible)
    }
}
