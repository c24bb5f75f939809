// Part of the Tencent IM SDK stand-in: the in-process "server". It keeps every account's messages,
// conversation marks, groups and blacklists in memory for the life of the process, so a message
// sent to a user is there when that user logs in (tests switch users in one process). The accounts'
// nicks and faces are those the app's backend imports, read from it when a name is needed.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppConstants;

/**
 * Message IDs are "msg-" plus the seq number from one shared counter, the same counter that also
 * orders group creation. The IM service hands out its own ID strings instead.
 */
final class IMStore {
    private static final IMStore INSTANCE = new IMStore();

    static IMStore get() {
        return INSTANCE;
    }

    static final class Group {
        final V2TIMGroupInfo info;
        final long createSeq;
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();

        Group(V2TIMGroupInfo info, long createSeq) {
            this.info = info;
            this.createSeq = createSeq;
        }
    }

    static final class ConvState {
        long readSeq;
        long clearedSeq;
        boolean pinned;
        boolean hidden;
        boolean markUnread;
    }

    private long seqGen;
    private int groupGen;
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, Map<String, ConvState>> states = new HashMap<>();

    private static String c2cKey(String a, String b) {
        return a.compareTo(b) < 0 ? "c2c:" + a + "|" + b : "c2c:" + b + "|" + a;
    }

    private static String messageKey(String me, String conversationID) throws IMError {
        if (conversationID != null && conversationID.startsWith("c2c_") && conversationID.length() > 4) {
            return c2cKey(me, conversationID.substring(4));
        }
        if (conversationID != null && conversationID.startsWith("group_") && conversationID.length() > 6) {
            return "group:" + conversationID.substring(6);
        }
        throw new IMError(IMError.ERR_INVALID_PARAMETERS, "invalid conversationID " + conversationID);
    }

    private ConvState state(String user, String conversationID) {
        Map<String, ConvState> m = states.get(user);
        if (m == null) {
            m = new HashMap<>();
            states.put(user, m);
        }
        ConvState s = m.get(conversationID);
        if (s == null) {
            s = new ConvState();
            m.put(conversationID, s);
        }
        return s;
    }

    private List<V2TIMMessage> list(String key) {
        List<V2TIMMessage> l = messages.get(key);
        if (l == null) {
            l = new ArrayList<>();
            messages.put(key, l);
        }
        return l;
    }

    private Group group(String groupID) throws IMError {
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) {
            throw new IMError(IMError.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
        }
        return g;
    }

    private Group memberGroup(String me, String groupID) throws IMError {
        Group g = group(groupID);
        if (!g.members.containsKey(me)) {
            throw new IMError(IMError.ERR_PERMISSION_DENY, "not a member of group " + groupID);
        }
        return g;
    }

    /** The imported accounts (UserID, Nick, FaceUrl) by user id, read from the backend; none if it can't be reached. */
    private static Map<String, JsonObject> accounts() {
        Map<String, JsonObject> out = new HashMap<>();
        try (Reader in = new InputStreamReader(new URL(AppConstants.BASE_URL + "im/accounts").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data")) {
                out.put(e.getAsJsonObject().get("UserID").getAsString(), e.getAsJsonObject());
            }
        } catch (IOException e) {
            // no account profiles: the user ids stand for the names, as for an account without a nick
        }
        return out;
    }

    // ---- messages ----

    synchronized V2TIMMessage createMessage(String me, int elemType, String text, byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.sender = me;
        m.elemType = elemType;
        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            m.textElem = new V2TIMTextElem(text);
        } else {
            m.customElem = new V2TIMCustomElem(data);
        }
        m.timestamp = System.currentTimeMillis() / 1000;
        return m;
    }

    synchronized void send(String me, V2TIMMessage m, String receiver, String groupID) throws IMError {
        boolean toUser = receiver != null && !receiver.isEmpty();
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (m == null) {
            throw new IMError(IMError.ERR_INVALID_PARAMETERS, "no message");
        }
        if (toUser == toGroup) {
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            throw new IMError(IMError.ERR_INVALID_PARAMETERS, "a message needs either a receiver or a groupID");
        }
        List<String> parties = new ArrayList<>();
        String key;
        if (toUser) {
            Set<String> peerBlack = blacklists.get(receiver);
            if (peerBlack != null && peerBlack.contains(me)) {
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                throw new IMError(IMError.ERR_IN_PEER_BLACKLIST, "the sender is in the receiver's blacklist");
            }
            key = c2cKey(me, receiver);
            parties.add(me);
            parties.add(receiver);
        } else {
            Group g = memberGroup(me, groupID);
            key = "group:" + groupID;
            parties.addAll(g.members.keySet());
        }
        m.sender = me;
        JsonObject a = accounts().get(me);   // a message carries its sender's nick and face as they are when it is sent
        m.nickName = a == null ? null : a.get("Nick").getAsString();
        m.faceUrl = a == null ? null : a.get("FaceUrl").getAsString();
        m.receiver = toUser ? receiver : null;
        m.groupID = toGroup ? groupID : null;
        m.seq = ++seqGen;
        m.msgID = "msg-" + m.seq;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        list(key).add(m);
        for (String user : parties) {
            String convID = toGroup ? "group_" + groupID : "c2c_" + (user.equals(me) ? receiver : me);
            ConvState s = state(user, convID);
            s.hidden = false;
            if (user.equals(me)) {
                s.readSeq = m.seq;
                s.markUnread = false;
            }
        }
    }

    synchronized List<V2TIMMessage> history(String me, String conversationID) throws IMError {
        ConvState s = state(me, conversationID);
        List<V2TIMMessage> out = new ArrayList<>();
        for (V2TIMMessage m : list(messageKey(me, conversationID))) {
            if (m.seq > s.clearedSeq) {
                out.add(m);
            }
        }
        return out;
    }

    synchronized void markRead(String me, String conversationID) throws IMError {
        List<V2TIMMessage> l = list(messageKey(me, conversationID));
        ConvState s = state(me, conversationID);
        if (!l.isEmpty()) {
            s.readSeq = Math.max(s.readSeq, l.get(l.size() - 1).seq);
        }
        s.markUnread = false;
    }

    synchronized void clearHistory(String me, String conversationID) throws IMError {
        List<V2TIMMessage> l = list(messageKey(me, conversationID));
        ConvState s = state(me, conversationID);
        if (!l.isEmpty()) {
            s.clearedSeq = l.get(l.size() - 1).seq;
            s.readSeq = Math.max(s.readSeq, s.clearedSeq);
        }
    }

    synchronized void deleteConversation(String me, String conversationID) throws IMError {
        clearHistory(me, conversationID);
        state(me, conversationID).hidden = true;
    }

    synchronized void pin(String me, String conversationID, boolean pinned) throws IMError {
        messageKey(me, conversationID);
        state(me, conversationID).pinned = pinned;
    }

    synchronized void mark(String me, List<String> conversationIDs, long markType, boolean enable) throws IMError {
        for (String id : conversationIDs) {
            messageKey(me, id);
            ConvState s = state(me, id);
            if (markType == V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD) {
                s.markUnread = enable;
            } else if (markType == V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE) {
                s.hidden = enable;
            } else {
                throw new IMError(IMError.ERR_INVALID_PARAMETERS, "unsupported mark type " + markType);
            }
        }
    }

    // ---- conversations ----

    private V2TIMConversation snapshot(String me, String conversationID, Map<String, JsonObject> accounts) throws IMError {
        ConvState s = state(me, conversationID);
        if (s.hidden) {
            return null;
        }
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conversationID;
        long order = 0;
        if (conversationID.startsWith("group_")) {
            Group g = groups.get(conversationID.substring(6));
            if (g == null || !g.members.containsKey(me)) {
                return null;
            }
            c.type = V2TIMConversation.V2TIM_GROUP;
            c.groupID = g.info.getGroupID();
            c.groupType = g.info.getGroupType();
            c.showName = g.info.getGroupName();
            c.faceUrl = g.info.getFaceUrl();
            order = g.createSeq;
        } else {
            c.type = V2TIMConversation.V2TIM_C2C;
            c.userID = conversationID.substring(4);
            JsonObject a = accounts.get(c.userID);
            c.showName = a == null ? c.userID : a.get("Nick").getAsString();
            c.faceUrl = a == null ? null : a.get("FaceUrl").getAsString();
        }
        for (V2TIMMessage m : list(messageKey(me, conversationID))) {
            if (m.seq <= s.clearedSeq) {
                continue;
            }
            c.lastMessage = m;
            order = Math.max(order, m.seq);
            if (m.seq > s.readSeq && !me.equals(m.sender)) {
                c.unreadCount++;
            }
        }
        if (c.type == V2TIMConversation.V2TIM_C2C && c.lastMessage == null) {
            return null;
        }
        c.pinned = s.pinned;
        c.orderKey = order;
        if (s.markUnread) {
            c.markList.add(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD);
        }
        return c;
    }

    /** The user's visible conversations, pinned first, then the latest activity first. */
    synchronized List<V2TIMConversation> conversations(String me) throws IMError {
        Set<String> ids = new LinkedHashSet<>();
        for (String key : messages.keySet()) {
            if (!key.startsWith("c2c:")) {
                continue;
            }
            String[] pair = key.substring(4).split("\\|", -1);
            if (pair.length == 2 && pair[0].equals(me)) {
                ids.add("c2c_" + pair[1]);
            } else if (pair.length == 2 && pair[1].equals(me)) {
                ids.add("c2c_" + pair[0]);
            }
        }
        for (Group g : groups.values()) {
            if (g.members.containsKey(me)) {
                ids.add("group_" + g.info.getGroupID());
            }
        }
        List<V2TIMConversation> out = new ArrayList<>();
        Map<String, JsonObject> accounts = accounts();
        for (String id : ids) {
            V2TIMConversation c = snapshot(me, id, accounts);
            if (c != null) {
                out.add(c);
            }
        }
        Collections.sort(out, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        return out;
    }

    synchronized V2TIMConversation conversation(String me, String conversationID) throws IMError {
        V2TIMConversation c = snapshot(me, conversationID, accounts());
        if (c == null) {
            c = new V2TIMConversation();
            c.conversationID = conversationID;
            c.type = conversationID.startsWith("group_") ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            if (c.type == V2TIMConversation.V2TIM_GROUP) {
                c.groupID = conversationID.substring(6);
            } else {
                c.userID = conversationID.substring(4);
            }
            c.showName = conversationID.substring(conversationID.indexOf('_') + 1);
        }
        return c;
    }

    synchronized long totalUnread(String me) throws IMError {
        long total = 0;
        for (V2TIMConversation c : conversations(me)) {
            total += c.unreadCount;
        }
        return total;
    }

    // ---- groups ----

    synchronized String createGroup(String me, V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList) throws IMError {
        if (info == null || info.getGroupName() == null || info.getGroupName().isEmpty()) {
            throw new IMError(IMError.ERR_INVALID_PARAMETERS, "a group needs a name");
        }
        String id = info.getGroupID();
        if (id == null || id.isEmpty()) {
            do {
                // Made-up group IDs keep the service's "@TGS#" prefix but add a counter, skipping
                // any number already taken by a custom ID. The service follows the prefix with a
                // string of its own.
                id = "@TGS#" + (++groupGen);
            } while (groups.containsKey(id));
        } else if (groups.containsKey(id)) {
            throw new IMError(IMError.ERR_GROUPID_IN_USE, "group id in use: " + id);
        }
        V2TIMGroupInfo stored = info.copy();
        stored.setGroupID(id);
        if (stored.getGroupType() == null) {
            stored.setGroupType("Work");
        }
        stored.owner = me;
        stored.createTime = System.currentTimeMillis() / 1000;
        Group g = new Group(stored, ++seqGen);
        addMember(g, me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
        if (memberList != null) {
            for (V2TIMCreateGroupMemberInfo mi : memberList) {
                if (mi != null && mi.getUserID() != null && !g.members.containsKey(mi.getUserID())) {
                    int role = mi.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                            ? V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN : V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                    addMember(g, mi.getUserID(), role);
                }
            }
        }
        groups.put(id, g);
        return id;
    }

    private static void addMember(Group g, String userID, int role) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = userID;
        m.role = role;
        m.joinTime = System.currentTimeMillis() / 1000;
        g.members.put(userID, m);
    }

    private static V2TIMGroupInfo infoFor(Group g, String me) {
        V2TIMGroupInfo c = g.info.copy();
        c.memberCount = g.members.size();
        V2TIMGroupMemberFullInfo m = g.members.get(me);
        c.role = m == null ? V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_UNDEFINED : m.role;
        return c;
    }

    synchronized List<V2TIMGroupInfo> joinedGroups(String me) {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(me)) {
                out.add(infoFor(g, me));
            }
        }
        return out;
    }

    synchronized List<V2TIMGroupInfoResult> groupsInfo(String me, List<String> groupIDs) {
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        for (String id : groupIDs) {
            Group g = id == null ? null : groups.get(id);
            out.add(g == null ? new V2TIMGroupInfoResult(IMError.ERR_GROUP_NOT_FOUND, "group not found: " + id, null)
                    : new V2TIMGroupInfoResult(0, "", infoFor(g, me)));
        }
        return out;
    }

    private static final int MEMBER_PAGE = 100;

    synchronized V2TIMGroupMemberInfoResult members(String me, String groupID, int filter, long nextSeq) throws IMError {
        Group g = memberGroup(me, groupID);
        List<V2TIMGroupMemberFullInfo> matching = new ArrayList<>();
        Map<String, JsonObject> accounts = accounts();
        for (V2TIMGroupMemberFullInfo m : g.members.values()) {
            boolean take = filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                    || ((filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER) != 0 && m.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER)
                    || ((filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN) != 0 && m.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
                    || ((filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON) != 0 && m.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            if (take) {
                V2TIMGroupMemberFullInfo copy = new V2TIMGroupMemberFullInfo();
                copy.userID = m.userID;
                copy.role = m.role;
                copy.joinTime = m.joinTime;
                JsonObject a = accounts.get(m.userID);
                copy.nickName = a == null ? null : a.get("Nick").getAsString();
                copy.faceUrl = a == null ? null : a.get("FaceUrl").getAsString();
                matching.add(copy);
            }
        }
        int from = (int) Math.max(0, Math.min(nextSeq, matching.size()));
        int to = Math.min(matching.size(), from + MEMBER_PAGE);
        return new V2TIMGroupMemberInfoResult(to < matching.size() ? to : 0, new ArrayList<>(matching.subList(from, to)));
    }

    synchronized List<V2TIMGroupMemberOperationResult> invite(String me, String groupID, List<String> users) throws IMError {
        Group g = memberGroup(me, groupID);
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        for (String u : users) {
            if (u == null || u.isEmpty() || g.members.containsKey(u)) {
                out.add(new V2TIMGroupMemberOperationResult(u, V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID));
            } else {
                addMember(g, u, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                out.add(new V2TIMGroupMemberOperationResult(u, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
            }
        }
        return out;
    }

    synchronized List<V2TIMGroupMemberOperationResult> kick(String me, String groupID, List<String> users) throws IMError {
        Group g = memberGroup(me, groupID);
        int myRole = g.members.get(me).role;
        if (myRole < V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            throw new IMError(IMError.ERR_PERMISSION_DENY, "only the owner or an admin can remove members");
        }
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        for (String u : users) {
            V2TIMGroupMemberFullInfo m = u == null ? null : g.members.get(u);
            if (m == null || m.role >= myRole) {
                out.add(new V2TIMGroupMemberOperationResult(u, V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
            } else {
                g.members.remove(u);
                out.add(new V2TIMGroupMemberOperationResult(u, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
            }
        }
        return out;
    }

    synchronized void setRole(String me, String groupID, String userID, int role) throws IMError {
        Group g = memberGroup(me, groupID);
        if (g.members.get(me).role != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
            throw new IMError(IMError.ERR_PERMISSION_DENY, "only the owner can change roles");
        }
        V2TIMGroupMemberFullInfo m = userID == null ? null : g.members.get(userID);
        if (m == null || m.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                || (role != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN && role != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER)) {
            throw new IMError(IMError.ERR_INVALID_PARAMETERS, "cannot set role " + role + " for " + userID);
        }
        m.role = role;
    }

    synchronized void transferOwner(String me, String groupID, String userID) throws IMError {
        Group g = memberGroup(me, groupID);
        if (!me.equals(g.info.owner)) {
            throw new IMError(IMError.ERR_PERMISSION_DENY, "only the owner can transfer the group");
        }
        V2TIMGroupMemberFullInfo m = userID == null ? null : g.members.get(userID);
        if (m == null || userID.equals(me)) {
            throw new IMError(IMError.ERR_INVALID_PARAMETERS, "new owner must be another member");
        }
        g.members.get(me).role = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        m.role = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
        g.info.owner = userID;
    }

    synchronized void quit(String me, String groupID) throws IMError {
        Group g = memberGroup(me, groupID);
        if (me.equals(g.info.owner)) {
            throw new IMError(IMError.ERR_OWNER_NOT_ALLOW_QUIT, "the owner cannot quit; transfer or dismiss the group");
        }
        g.members.remove(me);
    }

    synchronized void dismiss(String me, String groupID) throws IMError {
        Group g = memberGroup(me, groupID);
        if (!me.equals(g.info.owner)) {
            throw new IMError(IMError.ERR_PERMISSION_DENY, "only the owner can dismiss the group");
        }
        groups.remove(groupID);
    }

    // ---- blacklist ----

    synchronized List<V2TIMFriendOperationResult> blacklist(String me, List<String> users, boolean add) {
        Set<String> set = blacklists.get(me);
        if (set == null) {
            set = new LinkedHashSet<>();
            blacklists.put(me, set);
        }
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        for (String u : users) {
            if (u == null || u.isEmpty()) {
                out.add(new V2TIMFriendOperationResult(u, IMError.ERR_INVALID_PARAMETERS, "invalid user id"));
                continue;
            }
            if (add) {
                set.add(u);
            } else {
                set.remove(u);
            }
            out.add(new V2TIMFriendOperationResult(u, 0, ""));
        }
        return out;
    }

    synchronized List<V2TIMFriendInfo> blacklist(String me) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        Set<String> set = blacklists.get(me);
        if (set != null) {
            for (String u : set) {
                out.add(new V2TIMFriendInfo(u));
            }
        }
        return out;
    }
}
